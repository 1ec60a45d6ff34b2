package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Passes each emitted String to the presenter's handleUpdateXD; a null item is passed on
 * unchanged.
 */
final class PresenterStringConsumer implements Action1<String> {
    private final ProductDetailPresenter presenter;

    private PresenterStringConsumer(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(final ProductDetailPresenter presenter)
    {
        return new PresenterStringConsumer(presenter);
    }

    @Override
    public void call(String arg) {
        presenter.handleUpdateXD(arg);
    }
}

package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback; each failure goes straight to the presenter's view (handleMessage) without any
 * filtering.
 */
final class PresenterErrorConsumerC implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;

    private PresenterErrorConsumerC(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final ProductDetailPresenter presenter)
    {
        return new PresenterErrorConsumerC(presenter);
    }

    @Override
    public void call(Throwable arg) {
        presenter.view.handleMessage(arg);
    }
}

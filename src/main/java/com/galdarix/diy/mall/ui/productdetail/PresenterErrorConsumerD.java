package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback that routes update-user failures to the presenter.
 */
final class PresenterErrorConsumerD implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;

    private PresenterErrorConsumerD(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final ProductDetailPresenter presenter)
    {
        return new PresenterErrorConsumerD(presenter);
    }

    @Override
    public void call(Throwable arg) {
        presenter.handleUpdateUser(arg);
    }
}

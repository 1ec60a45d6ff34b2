package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback that sends a failure to the presenter's view, which reports it through
 * handleMessage.
 */
final class PresenterErrorConsumerB implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;

    private PresenterErrorConsumerB(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final ProductDetailPresenter presenter)
    {
        return new PresenterErrorConsumerB(presenter);
    }

    @Override
    public void call(Throwable arg) {
        presenter.view.handleMessage(arg);
    }
}

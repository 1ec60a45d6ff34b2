package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback for the topic-post stream; it pairs with PresenterStringConsumer on the success
 * path.
 */
final class PresenterErrorConsumerE implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;

    private PresenterErrorConsumerE(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final ProductDetailPresenter presenter)
    {
        return new PresenterErrorConsumerE(presenter);
    }

    @Override
    public void call(Throwable arg) {
        presenter.view.handleMessage(arg);
    }
}

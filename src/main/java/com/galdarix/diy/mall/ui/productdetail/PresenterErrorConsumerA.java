package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback that routes a Throwable to the presenter's view (handleMessage); it holds a
 * strong reference to the presenter.
 */
final class PresenterErrorConsumerA implements Action1<Throwable> {
    private final ProductDetailPresenter presenter;

    private PresenterErrorConsumerA(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final ProductDetailPresenter presenter)
    {
        return new PresenterErrorConsumerA(presenter);
    }

    @Override
    public void call(Throwable arg) {
        presenter.view.handleMessage(arg);
    }
}

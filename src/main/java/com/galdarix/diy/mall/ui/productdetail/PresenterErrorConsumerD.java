/*
 * Holds the presenter and reads its view field only when a failure arrives, not at creation. That
 * view must be non-null by then, and it is the one that receives the Throwable.
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

/**
 * Error callback that routes failures to the presenter's view (handleMessage).
 */
final class PresenterErrorConsumerD implements Action1<Throwable> {
    /**
     * Strong reference, so the presenter stays reachable for as long as this callback is held by a
     * subscription.
     */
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
        presenter.view.handleMessage(arg);
    }
}

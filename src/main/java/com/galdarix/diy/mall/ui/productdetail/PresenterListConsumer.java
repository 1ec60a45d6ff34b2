package com.galdarix.diy.mall.ui.productdetail;

import java.util.List;

import rx.functions.Action1;

/**
 * Adapter that hands each emitted List to the presenter's view as topics to append, so the
 * presenter needs no inline lambda for this subscription.
 */
final class PresenterListConsumer implements Action1<List> {
    private final ProductDetailPresenter presenter;

    private PresenterListConsumer(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List> create(final ProductDetailPresenter presenter)
    {
        return new PresenterListConsumer(presenter);
    }

    @Override
    public void call(List arg) {
        presenter.view.addTopics(arg, false);
    }
}

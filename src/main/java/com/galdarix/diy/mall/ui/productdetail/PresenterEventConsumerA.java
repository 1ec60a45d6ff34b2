/*
 * Success callback for a DataEvent stream that forwards each event to the presenter's
 * handleViewData; it only carries the presenter reference, and the handling itself lives in the
 * presenter.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.util.DataEvent;

import rx.functions.Action1;

final class PresenterEventConsumerA implements Action1<DataEvent> {
    private final ProductDetailPresenter presenter;

    private PresenterEventConsumerA(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<DataEvent> create(final ProductDetailPresenter presenter)
    {
        return new PresenterEventConsumerA(presenter);
    }

    @Override
    public void call(DataEvent arg) {
        presenter.handleViewData(arg);
    }
}

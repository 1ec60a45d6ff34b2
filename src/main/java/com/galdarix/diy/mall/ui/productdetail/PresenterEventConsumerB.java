/*
 * Success callback for a DataEvent stream that forwards each event to the presenter's
 * handlePopView; it only carries the presenter reference, and the handling itself lives in the
 * presenter.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.util.DataEvent;

import rx.functions.Action1;

final class PresenterEventConsumerB implements Action1<DataEvent> {
    private final ProductDetailPresenter presenter;

    private PresenterEventConsumerB(final ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<DataEvent> create(final ProductDetailPresenter presenter)
    {
        return new PresenterEventConsumerB(presenter);
    }

    @Override
    public void call(DataEvent arg) {
        presenter.handlePopView(arg);
    }
}

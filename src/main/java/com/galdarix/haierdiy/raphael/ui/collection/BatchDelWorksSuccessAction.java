/*
 * Success callback for the batch deletion of collected works. It discards the emitted value and
 * reloads the works collection at page 1, using the presenter's fixed page size of 10.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import rx.functions.Action1;

final class BatchDelWorksSuccessAction implements Action1 {
    private final CollectionListPresenter presenter;

    private BatchDelWorksSuccessAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new BatchDelWorksSuccessAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.loadWorksCollection(1);
    }
}

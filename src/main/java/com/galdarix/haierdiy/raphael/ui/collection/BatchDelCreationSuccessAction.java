/*
 * Success callback for the batch deletion of collected creations. It discards the emitted value
 * and reloads the originality collection from page 1, so the list shows the deletion.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import rx.functions.Action1;

final class BatchDelCreationSuccessAction implements Action1 {
    private final CollectionListPresenter presenter;

    private BatchDelCreationSuccessAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new BatchDelCreationSuccessAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.loadOriginalityCollection(1);
    }
}

/*
 * Success callback for reloading the works list after a batch delete. It casts the emitted value
 * to JsonPathReader and passes it to generateWorksInfo, the same as the paged load.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class WorksLoadAction implements Action1 {
    private final CollectionListPresenter presenter;

    private WorksLoadAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new WorksLoadAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.containerView.generateWorksInfo((JsonPathReader) obj);
    }
}

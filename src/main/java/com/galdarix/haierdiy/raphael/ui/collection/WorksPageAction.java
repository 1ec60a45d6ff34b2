/*
 * Success callback for a requested page of collected works. It casts the emitted value to
 * JsonPathReader and passes it to generateWorksInfo; any other type throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class WorksPageAction implements Action1 {
    private final CollectionListPresenter presenter;

    private WorksPageAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new WorksPageAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.containerView.generateWorksInfo((JsonPathReader) obj);
    }
}

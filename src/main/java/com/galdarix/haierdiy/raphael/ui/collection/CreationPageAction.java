/*
 * Success callback for a page of personal creation collects. It casts the emitted value to
 * JsonPathReader and hands it to generateOriginalityInfo; a value of another type throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class CreationPageAction implements Action1 {
    private final CollectionListPresenter presenter;

    private CreationPageAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new CreationPageAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.containerView.generateOriginalityInfo((JsonPathReader) obj);
    }
}

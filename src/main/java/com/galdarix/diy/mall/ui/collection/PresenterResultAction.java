package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

/**
 * Rx action that casts its untyped argument to JsonPathReader and passes it to the presenter's
 * view through showCollection.
 */
final class PresenterResultAction implements Action1 {
    private final CollectionPresenter presenter;

    private PresenterResultAction(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionPresenter presenter) {
        return new PresenterResultAction(presenter);
    }

    @Override
    public void call(Object jsonPathReader) {
        // A value of another type throws ClassCastException here.
        presenter.containerView.showCollection((JsonPathReader) jsonPathReader);
    }
}

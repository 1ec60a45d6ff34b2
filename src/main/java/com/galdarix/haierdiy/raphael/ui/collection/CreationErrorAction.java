/*
 * Error callback for loading a page of collected creations. It casts the emitted value to
 * Throwable and passes it to the view's error overload of handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import rx.functions.Action1;

final class CreationErrorAction implements Action1 {
    private final CollectionListPresenter presenter;

    private CreationErrorAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new CreationErrorAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.containerView.handleMessage((Throwable) obj);
    }
}

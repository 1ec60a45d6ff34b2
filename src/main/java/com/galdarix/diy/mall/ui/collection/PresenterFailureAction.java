package com.galdarix.diy.mall.ui.collection;

import rx.functions.Action1;

/**
 * Rx action that casts its argument to Throwable and forwards it to the presenter's view through
 * handleMessage(Throwable).
 */
final class PresenterFailureAction implements Action1 {
    private final CollectionPresenter presenter;

    private PresenterFailureAction(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionPresenter presenter) {
        return new PresenterFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable argument throws ClassCastException.
        presenter.containerView.handleMessage((Throwable) throwable);
    }
}

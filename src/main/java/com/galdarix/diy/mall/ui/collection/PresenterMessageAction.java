package com.galdarix.diy.mall.ui.collection;

import rx.functions.Action1;

/**
 * Rx action that casts its argument to String; the presenter's view first reloads through
 * showCancel and then shows the message, as cancelCollectProducts does.
 */
final class PresenterMessageAction implements Action1 {
    private final CollectionPresenter presenter;

    private PresenterMessageAction(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionPresenter presenter) {
        return new PresenterMessageAction(presenter);
    }

    @Override
    public void call(Object message) {
        // A non-String argument throws ClassCastException; null passes through.
        presenter.containerView.showCancel();
        presenter.containerView.handleMessage((String) message, false);
    }
}

package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

/**
 * Forwards a load failure to the view's handleMessage (comment post failed); the argument must be a Throwable
 * or the cast throws ClassCastException.
 */
final class OnLoadErrorAction implements Action1 {

    private final WorkDetailPresenter presenter;

    private OnLoadErrorAction(WorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WorkDetailPresenter presenter) {
        return new OnLoadErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.handleMessage((Throwable) object);
    }
}

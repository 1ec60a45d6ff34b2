package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

/**
 * Forwards an error to the view's handleMessage (collect failed); the argument must be a Throwable or
 * the cast throws ClassCastException.
 */
final class OnRetryErrorAction implements Action1 {

    private final WorkDetailPresenter presenter;

    private OnRetryErrorAction(WorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WorkDetailPresenter presenter) {
        return new OnRetryErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.handleMessage((Throwable) object);
    }
}

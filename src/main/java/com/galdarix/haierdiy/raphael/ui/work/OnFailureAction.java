package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

/**
 * Forwards a failure to the view's handleMessage (comment page failed); the argument must be a Throwable or the
 * cast throws ClassCastException.
 */
final class OnFailureAction implements Action1 {

    private final WorkDetailPresenter presenter;

    private OnFailureAction(WorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WorkDetailPresenter presenter) {
        return new OnFailureAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.handleMessage((Throwable) object);
    }
}

package com.galdarix.haierdiy.raphael.ui.work;

import rx.functions.Action1;

/**
 * Adapts an Rx callback to the view's handleMessage (work load failed); the argument is cast to Throwable, so
 * anything else throws ClassCastException.
 */
final class OnErrorAction implements Action1 {

    private final WorkDetailPresenter presenter;

    private OnErrorAction(WorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WorkDetailPresenter presenter) {
        return new OnErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.handleMessage((Throwable) object);
    }
}

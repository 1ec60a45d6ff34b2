/*
 * Rx Action1 error callback, so an error reported to a subscription goes straight to the
 * handleMessage of the view of the presenter held since creation.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
    private final DesignerPresenter presenter;

    private ErrorAction(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(DesignerPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.containerView.handleMessage(throwable);
    }
}

/*
 * Forwards each Throwable it receives to the handleMessage of the presenter's view, giving the
 * presenter an Rx Action1 error callback; the presenter is fixed at creation.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import rx.functions.Action1;

final class ThrowableAction implements Action1<Throwable> {
    private final DesignerPresenter presenter;

    private ThrowableAction(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(DesignerPresenter presenter) {
        return new ThrowableAction(presenter);
    }

    @Override
    public void call(Throwable e) {
        presenter.containerView.handleMessage(e);
    }
}

/*
 * Forwards a failure from a presenter request to the view's handleMessage(Throwable), which
 * converts it to text on the UI thread.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {
    private final DesignerPresenter presenter;

    private ShowErrorAction(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DesignerPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.containerView.handleMessage((Throwable) throwable);
    }
}

/*
 * Error callback of the cancel request: casts the value to Throwable and passes it to
 * handleMessage, so failures show a short toast while the screen stays open.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import rx.functions.Action1;

final class ShowCancelErrorAction implements Action1{

    private final ProjectDetailPresenter presenter;

    private ShowCancelErrorAction(ProjectDetailPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(ProjectDetailPresenter presenter){
        return new ShowCancelErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.handleMessage((Throwable) o);
    }
}

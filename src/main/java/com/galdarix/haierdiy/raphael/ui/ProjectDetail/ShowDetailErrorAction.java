/*
 * Error callback of the detail request: treats the value as a Throwable and hands it to
 * handleMessage, which turns it into a failure toast.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import rx.functions.Action1;

final class ShowDetailErrorAction implements Action1{

    private final ProjectDetailPresenter presenter;

    private ShowDetailErrorAction(ProjectDetailPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(ProjectDetailPresenter presenter){
        return new ShowDetailErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.handleMessage((Throwable) o);
    }
}

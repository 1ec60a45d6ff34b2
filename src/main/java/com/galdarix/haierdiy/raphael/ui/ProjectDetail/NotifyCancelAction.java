/*
 * Success callback of the cancel request: ignores the emitted value and tells the view the
 * application was cancelled, which closes the screen.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import rx.functions.Action1;

final class NotifyCancelAction implements Action1{

    private final ProjectDetailPresenter presenter;

    private NotifyCancelAction(ProjectDetailPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(ProjectDetailPresenter presenter){
        return new NotifyCancelAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.notifyProjectApplyCanceled();
    }
}

/*
 * Error callback paired with ProjectAboutDesignerAction. It sends the Throwable that ends the
 * designer-projects request to view.handleMessage, reading the presenter's view field at call
 * time.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import rx.functions.Action1;

final class ProjectAboutDesignerErrorAction implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectAboutDesignerErrorAction(ProjectPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProjectPresenter presenter) {
        return new ProjectAboutDesignerErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.view.handleMessage((Throwable) object);
    }
}

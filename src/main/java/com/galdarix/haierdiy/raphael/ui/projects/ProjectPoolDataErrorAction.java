package com.galdarix.haierdiy.raphael.ui.projects;

import rx.functions.Action1;

/**
 * Error callback paired with ProjectPoolDataAction. It sends the Throwable that ends the
 * project-pool request to view.handleMessage, reading the presenter's view field at call time.
 */
final class ProjectPoolDataErrorAction implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPoolDataErrorAction(ProjectPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProjectPresenter presenter) {
        return new ProjectPoolDataErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.view.handleMessage((Throwable) object);
    }
}

package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

/**
 * Success callback for ProjectPresenter's project-pool request. It casts each emitted item to
 * JsonPathReader and passes it to the presenter's view, so an item of any other type throws
 * ClassCastException.
 */
final class ProjectPoolDataAction implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPoolDataAction(ProjectPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProjectPresenter presenter) {
        return new ProjectPoolDataAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.view.showProjectPoolData((JsonPathReader) object);
    }
}

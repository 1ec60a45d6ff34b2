/*
 * Success callback for ProjectPresenter's designer-projects request. It casts each emitted item to
 * JsonPathReader and shows it through the presenter's view, so an item of any other type throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class ProjectAboutDesignerAction implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectAboutDesignerAction(ProjectPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ProjectPresenter presenter) {
        return new ProjectAboutDesignerAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.view.showProjectsAboutDesigner((JsonPathReader) object);
    }
}

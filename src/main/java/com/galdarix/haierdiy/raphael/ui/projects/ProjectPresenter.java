/*
 * Loads project lists through DataManager and hands the results to the container view. Each
 * request is moved onto the view's scheduler and subscribed with a small Action1 pair for data and
 * errors, and the resulting Subscription is given to the view to manage. bindToView has to run
 * after construction so the view knows its presenter; ProjectPresenterMembersInjector makes that
 * call.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import javax.inject.Inject;

import com.galdarix.haierdiy.raphael.data.DataManager;

public class ProjectPresenter implements MyProjectActivityContract.Presenter {
    private DataManager projectData;

    MyProjectActivityContract.ContainerView view;

    @Inject
    public ProjectPresenter(DataManager projectData, MyProjectActivityContract.ContainerView view) {
        this.projectData = projectData;
        this.view = view;
    }

    @Inject
    void bindToView() {
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getProjectAboutDesigner(long id, int page, int limit) {
        view.manageSubscription(view.observableOnScheduler(projectData.getProjectsAboutDesigner(id, page, limit)).subscribe(ProjectAboutDesignerAction.create(this), ProjectAboutDesignerErrorAction.create(this)));
    }


    @Override
    public void getProjectPoolData(long id, int page, int limit) {
        view.manageSubscription(view.observableOnScheduler(projectData.getProjectPool(id, page, limit)).subscribe(ProjectPoolDataAction.create(this), ProjectPoolDataErrorAction.create(this)));
    }
}

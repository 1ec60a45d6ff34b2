/*
 * Runs the detail screen's two requests and routes their outcomes back to the view through small
 * Action1 classes. Each request is wrapped by the view's observableOnScheduler, subscribed with a
 * success and an error action, and its Subscription handed to the view to manage. The view is set
 * once by the constructor, and the action classes read it through the package-visible field.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import com.galdarix.haierdiy.raphael.data.DataManager;

import javax.inject.Inject;

import rx.Subscription;

public class ProjectDetailPresenter implements ProjectDetailActivityContract.Presenter {
    /**
     * Package-visible so the Action1 classes can reach the view.
     */
    ProjectDetailActivityContract.ContainerView view;
    private DataManager dataManager;

    @Inject
    public ProjectDetailPresenter(DataManager dataManager, ProjectDetailActivityContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    @Inject
    void registerWithView() {
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void cancelProjectApply(long projectId) {
        Subscription subscription = view.observableOnScheduler(dataManager.cancelProjectApply(projectId))
                .subscribe(NotifyCancelAction.create(this), ShowCancelErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getProjectDetailInfo(long projectId) {
        Subscription subscription = view.observableOnScheduler(dataManager.getProjectDetail(projectId))
                .subscribe(ShowDetailAction.create(this), ShowDetailErrorAction.create(this));
        view.manageSubscription(subscription);
    }
}

/*
 * Presenter for the project process screen: it fetches data through DataManager and reports to the
 * view. Each request wraps a DataManager observable with the view's observableOnScheduler. It
 * subscribes a success action and an error action that call back into the view, then gives the
 * subscription to the view to manage. attachPresenter must run after construction so that the view
 * knows this presenter.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import javax.inject.Inject;

import com.galdarix.haierdiy.raphael.data.DataManager;

import rx.Subscription;

public class ProjectProcessPresenter implements ProjectProcessActivityContract.Presenter {
    private DataManager dataManager;
    ProjectProcessActivityContract.ContainerView view;

    @Inject
    public ProjectProcessPresenter(DataManager dataManager, ProjectProcessActivityContract.ContainerView containerView) {
        this.dataManager = dataManager;
        this.view = containerView;
    }

    @Inject
    void attachPresenter(){
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void designerAgreeStop(long projectId) {
        Subscription subscription = view.observableOnScheduler(dataManager.agreeProjectStop(projectId))
                .subscribe(PresenterAgreeStopAction.create(this),
                        PresenterAgreeErrorAction.create(this));

        // Handing over the subscription leaves its lifetime to the view; the presenter keeps no
        // reference to it.
        view.manageSubscription(subscription);
    }

    @Override
    public void getProjectProcessInfo(long projectId) {
        Subscription subscription = view.observableOnScheduler(dataManager.getProjectProcess(projectId))
                .subscribe(PresenterInfoAction.create(this), PresenterErrorAction.create(this));

        view.manageSubscription(subscription);
    }
}

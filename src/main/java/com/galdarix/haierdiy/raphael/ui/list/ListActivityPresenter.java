/*
 * MVP presenter for the list screen that turns each view request into a DataManager observable and
 * lets the view apply its schedulers. It then subscribes a pair of success and error action
 * objects that wrap this presenter and call back into the package-private handle methods. Those
 * methods push JsonPathReader results to the view, either as a typed list or as one of three
 * category lists. Every subscription is handed to the view, and DesignerWithWorks is a separate
 * data holder.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.Work;

import java.util.List;

import com.galdarix.diy.util.JsonPathReader;

import javax.inject.Inject;

import rx.Subscription;

public class ListActivityPresenter implements ListActivityContract.Presenter {

    private static final String TAG = ListActivityPresenter.class.getSimpleName();

    private DataManager dataManager;
    ListActivityContract.ContainerView view;

    /**
     * Both arguments come from the Dagger graph, and the constructor only stores them.
     */
    @Inject
    public ListActivityPresenter(DataManager dataManager, ListActivityContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    /**
     * Dagger runs injected methods after the constructor returns, so the view receives a fully
     * built presenter rather than a reference leaked from the constructor.
     */
    @Inject void bindView() {
        this.view.setPresenter(this);
    }

    /**
     * The lifecycle hooks are empty: nothing loads on start, and because this class holds no
     * subscriptions, stop has nothing to release.
     */
    @Override public void start() {}

    @Override public void stop() {}

    @Override
    public void getWorkList(int fragmentBlock, int fragmentPage, int listPerPage, int sortBy) {
        // The view decides threading through observableOnScheduler, and the action objects carry
        // this presenter so results come back through its handle methods.
        Subscription subscription = view.observableOnScheduler(dataManager.getWorksList(fragmentBlock, fragmentPage, listPerPage, sortBy))
                .subscribe(PresenterUpdateAction.create(this), PresenterErrorAction.create(this));

        // The view takes ownership of the subscription, so cancelling requests still in flight is
        // up to the view, not this presenter.
        view.manageSubscription(subscription);
    }

    @Override
    public void getDesignerList(int fragmentBlock, int fragmentPage, int listPerPage, int sortBy) {
        Subscription subscription = view.observableOnScheduler(dataManager.getDesignerWorks(fragmentBlock, fragmentPage, listPerPage, sortBy))
                .subscribe(PresenterLoadedAction.create(this), PresenterFailureAction.create(this));

        view.manageSubscription(subscription);
    }

    @Override
    public void followDesigner(long designerUId, int position) {
        Subscription subscription = view.observableOnScheduler(dataManager.attentionDesigner(designerUId))
                .subscribe(PresenterPageAction.create(this, position), PresenterRetryErrorAction.create(this));

        view.manageSubscription(subscription);
    }

    @Override
    public void getCreationistList(int fragmentBlock, int fragmentPage, int listPerPage, int sortBy) {
        Subscription subscription = view.observableOnScheduler(dataManager.getCreationistList(fragmentBlock, fragmentPage, listPerPage, sortBy))
                .subscribe(PresenterDeleteAction.create(this), PresenterDeleteErrorAction.create(this));

        view.manageSubscription(subscription);
    }

    @Override
    public void getBaseCategoryList() {
        Subscription subscription = view.observableOnScheduler(dataManager.getTenantBaseCategories())
                .subscribe(PresenterRefreshAction.create(this), PresenterRefreshErrorAction.create(this));

        view.manageSubscription(subscription);
    }

    @Override
    public void getDesignerCategoryList() {
        // This reuses the same DataManager call as getDesignerList but with fixed arguments, and
        // its result goes to a different action pair, so it is shown as the designer category
        // list.
        Subscription subscription = view.observableOnScheduler(dataManager.getDesignerWorks(0, 4, 1, 10))
                .subscribe(PresenterEventAction.create(this), PresenterCancelErrorAction.create(this));

        view.manageSubscription(subscription);
    }

    @Override
    public void getCategoryList(long parentUId) {
        Subscription subscription = view.observableOnScheduler(dataManager.getCreationistCategories(parentUId))
                .subscribe(PresenterSaveAction.create(this), PresenterSaveErrorAction.create(this));

        view.manageSubscription(subscription);
    }

    // Results of the requests above, reached through the Presenter*Action classes.
    void handleUpdated(JsonPathReader reader) {
        // Works, designer and originality lists share the view's single showListData entry point,
        // so each result is tagged with a RaphaelListActivity type constant.
        view.showListData(reader, RaphaelListActivity.TYPE_WORK);
    }

    void handleListLoaded(JsonPathReader reader) {
        view.showListData(reader, RaphaelListActivity.TYPE_DESIGNER);
    }

    void handleDeleted(JsonPathReader reader) {
        view.showListData(reader, RaphaelListActivity.TYPE_ORIGINALITY);
    }

    /**
     * Only position is passed on and result is ignored, so any successful response counts as a
     * completed follow.
     */
    void handlePage(int position, String result) {
        view.followedDesignerSuccess(position);
    }

    void handleRefresh(JsonPathReader reader) {
        view.showBaseCategoryList(reader);
    }

    void handleEvent(JsonPathReader reader) {
        view.showDesignerCategoryList(reader);
    }

    void handleSave(JsonPathReader reader) {
        view.showCategoryList(reader);
    }

    /**
     * Every error handler here forwards the throwable unchanged to view.handleMessage; they differ
     * only in name, one per request's error action.
     */
    void handleError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    void handleListFailure(Throwable throwable) {
        view.handleMessage(throwable);
    }

    void handleRetryError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    void handleDeleteError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    void handleRefreshError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    void handleCancelError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    void handleSaveError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    /**
     * Mutable holder that pairs one designer with a list of their works. Both fields stay null
     * until their setters run, and the setters store the references as given.
     */
    public static class DesignerWithWorks implements NotProguard {
        private Designer designer;
        private List<Work> works;

        public Designer getDesigner() {
            return designer;
        }

        public List<Work> getWorks() {
            return works;
        }

        public void setDesigner(Designer designer) {
            this.designer = designer;
        }

        public void setWorks(List<Work> works) {
            this.works = works;
        }
    }
}

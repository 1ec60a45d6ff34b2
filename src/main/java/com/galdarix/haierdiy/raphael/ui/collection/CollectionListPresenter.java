/*
 * Presenter for the collection list. Each request builds a DataManager observable, lets the view
 * wrap it through observableOnScheduler, subscribes a pair of small callback objects, and hands
 * the Subscription to manageSubscription. Results arrive as JsonPathReader values for
 * generateWorksInfo or generateOriginalityInfo, and failures go to handleMessage. After a
 * successful batch delete, a success callback calls loadWorksCollection or
 * loadOriginalityCollection with 1.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import javax.inject.Inject;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivityContract.ContainerView;
import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivityContract.Presenter;

import rx.Subscription;

/**
 * Listens to user actions from the UI ({@link CollectionListActivity}), retrieves the data and updates the
 * UI as required.
 */
public class CollectionListPresenter implements Presenter {

    private final static String TAG = CollectionListPresenter.class.getSimpleName();
    private DataManager dataManager;
    /**
     * Package-private so the callback classes in this package can call the view directly.
     */
    ContainerView containerView;

    @Inject
    public CollectionListPresenter(DataManager dataManager, ContainerView containerView) {
        this.dataManager = dataManager;
        this.containerView = containerView;
    }

    /**
     * The members injector runs this right after construction, and it registers this presenter
     * with its view. A presenter created with plain new skips this step.
     */
    @Inject
    void attachView() {
        containerView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void batchDelCollectCreationist(String ids) {
        // ids goes to DataManager unchanged. On success the originality list reloads at page 1; on
        // error a fixed delete-failed message is shown.
        Subscription subscription = containerView.observableOnScheduler(dataManager.deleteCreationists(ids))
                .subscribe(BatchDelCreationSuccessAction.create(this),
                        BatchDelCreationErrorAction.create(this));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void batchDelCollectWorks(String ids) {
        Subscription subscription = containerView.observableOnScheduler(dataManager.deleteWorks(ids))
                .subscribe(BatchDelWorksSuccessAction.create(this),
                        BatchDelWorksErrorAction.create(this));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getCreationCollectForPersonal(int page, int pageSize) {
        // page and pageSize pass straight through. For example, (2, 10) asks for the second page
        // of ten personal creation collects.
        Subscription subscription = containerView.observableOnScheduler(dataManager.getPersonalCreationCollects(page, pageSize))
                .subscribe(CreationPageAction.create(this),
                        CreationErrorAction.create(this));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getWorksCollectForPersonal(int page, int pageSize) {
        Subscription subscription = containerView.observableOnScheduler(dataManager.getWorksCollects(page, pageSize))
                .subscribe(WorksPageAction.create(this),
                        WorksErrorAction.create(this));
        containerView.manageSubscription(subscription);
    }

    /**
     * siteId is passed as the page number with a fixed size of 10, so 1 asks for the first ten
     * works. On failure, the message says the deletion succeeded but the refresh failed.
     */
    final void loadWorksCollection(int siteId) {
        Subscription subscription = containerView.observableOnScheduler(dataManager.getWorksCollects(siteId, 10))
                .subscribe(WorksLoadAction.create(this),
                        WorksRefreshErrorAction.create(this));
        containerView.manageSubscription(subscription);
    }

    /**
     * Mirrors loadWorksCollection for the originality list: it asks getPersonalCreationCollects
     * for page siteId with 10 items.
     */
    final void loadOriginalityCollection(int siteId) {
        Subscription subscription = containerView.observableOnScheduler(dataManager.getPersonalCreationCollects(siteId, 10))
                .subscribe(OriginalityPageAction.create(this),
                        OriginalityErrorAction.create(this));
        containerView.manageSubscription(subscription);
    }

}

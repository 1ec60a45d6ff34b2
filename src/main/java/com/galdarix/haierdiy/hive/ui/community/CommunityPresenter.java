/*
 * Presenter for the community screen. Each request method takes an Observable from DataManager and
 * wraps it through view.observableOnScheduler. It subscribes with two actions: a success action
 * that passes the result to a view method, and an error action that routes failures to
 * view.handleMessage. The resulting Subscription is then handed back to the view. Dagger
 * constructs it with the DataManager and view, then calls bindPresenter so the view holds this
 * presenter.
 */
package com.galdarix.haierdiy.hive.ui.community;

import javax.inject.Inject;

import com.galdarix.haierdiy.hive.data.DataManager;

import rx.Subscription;

public class CommunityPresenter implements CommunityActivityContract.Presenter {

    private static final String TAG = CommunityPresenter.class.getSimpleName();

    private DataManager dataSource;
    /**
     * Package-visible so that the success and error action classes can reach the view through the
     * presenter.
     */
    CommunityActivityContract.ContainerView view;

    @Inject
    public CommunityPresenter(DataManager dataSource, CommunityActivityContract.ContainerView view) {
        this.dataSource = dataSource;
        this.view = view;
    }

    @Inject
    void bindPresenter() {
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getCollectionInfo(int page, int size) {
        Subscription subscription = view.observableOnScheduler(dataSource.getCollectList(page, size))
                .subscribe(CollectionInfoSuccessAction.create(this),
                        CollectionInfoErrorAction.create(this));
        // Handing each Subscription to the view lets the view manage its lifetime. Every request
        // method below ends the same way.
        view.manageSubscription(subscription);
    }


    @Override
    public void getMyPostsInfo(int postStatus, int page, int limit) {
        Subscription subscription = view.observableOnScheduler(dataSource.getThreadList(postStatus, page, limit))
                .subscribe(MyPostsSuccessAction.create(this),
                        MyPostsErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getMyResponseInfo(int page, int size) {
        Subscription subscription = view.observableOnScheduler(dataSource.getReplyList(page, size))
                .subscribe(MyResponseSuccessAction.create(this),
                        MyResponseErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getMyGroupsInfo(int page, int size) {
        Subscription subscription = view.observableOnScheduler(dataSource.getGroupList(page, size))
                .subscribe(MyGroupsSuccessAction.create(this),
                        MyGroupsErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void cancelCollect(String topicID) {
        // The success action ignores the server reply and only asks the view to update its local
        // data.
        Subscription subscription = view.observableOnScheduler(dataSource.cancelCollection(topicID))
                .subscribe(CancelCollectSuccessAction.create(this),CancelCollectErrorAction.create(this));
        view.manageSubscription(subscription);
    }
}

/*
 * Runs the detail page's requests. Each action method gets an Observable from the data manager,
 * lets the view wrap it with observableOnScheduler, subscribes a success and an error callback
 * object, and hands the Subscription to the view. Those callback objects call the static
 * on-methods here, which turn results into view calls. Loaded data goes to the show methods,
 * success notices go to showOperationSuccessMsg with a string resource, and each static error
 * method calls handleMessage. The presenter keeps no result state.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.DataManager;

import javax.inject.Inject;

import rx.Subscription;

public class DetailOriginalityPresenter implements DetailOriginalityActivityContract.Presenter {

    private static final String TAG = DetailOriginalityPresenter.class.getSimpleName();

    private DataManager dataManager;

    /**
     * Package-private so the static callbacks, reached through the handler classes, can call the
     * view.
     */
    DetailOriginalityActivityContract.ContainerView view;

    @Inject
    public DetailOriginalityPresenter(DataManager dataManager, DetailOriginalityActivityContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    /**
     * Injection calls this right after construction, so the view already holds this presenter when
     * the factory returns it.
     */
    @Inject
    void  attachPresenter() {
        view.setPresenter(this);
    }

    /**
     * start and stop do nothing. Requests run only when the view calls the action methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getCreationistById(long productId) {
        // The Subscription is passed to the view through manageSubscription; the presenter keeps
        // no reference to it.
        Subscription subscription = view.observableOnScheduler(
                dataManager.getCreationistById(productId))
                .subscribe(CreationistInfoHandler.create(this), CreationistErrorHandler.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getCreationistCommentList(long productId, int pageIndex, int pageSize) {
        // The page index and size go to the data manager unchanged; their range is not checked
        // here.
        Subscription subscription = view.observableOnScheduler(
                        dataManager.getCreationistComments(productId, pageIndex, pageSize))
                .subscribe(ResultConsumer.create(this), FailureConsumer.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getCreationistChildComment(long productId, int pageIndex, int pageSize) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.getCreationistChildComments(productId, pageIndex, pageSize))
                .subscribe(CreationistChildInfoHandler.create(this), ChildCommentErrorHandler.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void postComment(String product_name, long product_id, long target_user_id, long parent_id, long reply_id) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.commentOnCreationist(product_name, product_id, target_user_id, parent_id, reply_id))
                .subscribe(MessageConsumer.create(this), ErrorConsumer.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void collectCreationist(long collectProductId) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.collectCreationist(collectProductId))
                .subscribe(TextConsumer.create(this), ThrowableConsumer.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void delCollectCreationist(long id) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.cancelCreationistCollect(id))
                .subscribe(StringConsumer.create(this), DelCollectErrorHandler.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void praiseCreationist(long orderId) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.praiseCreationist(orderId))
                .subscribe(PraiseSuccessHandler.create(this), PraiseErrorHandler.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * Child comments are passed to the view as received, with no merging into earlier results
     * here.
     */
    static void onChildCommentLoaded(DetailOriginalityPresenter presenter, JsonPathReader reader) {
        presenter.view.showCreationistChildInfo(reader);
    }

    /**
     * The result string is ignored. Any success shows the fixed praise_success message.
     */
    static void onPraised(DetailOriginalityPresenter presenter, String result) {
        presenter.view.showOperationSuccessMsg(R.string.praise_success);
    }

    static void onChildCommentError(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    /**
     * Passes needReset as false for every comment list delivered this way.
     */
    static void onCommentListLoaded(DetailOriginalityPresenter presenter, JsonPathReader reader) {
        presenter.view.showCreationistCommentInfo(reader, false);
    }

    static void onCollectionDeleted(DetailOriginalityPresenter presenter, String result) {
        presenter.view.showOperationSuccessMsg(R.string.del_collection_success);
    }

    static void onPraiseError(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    /**
     * Passes the updated flag as false for every detail delivered this way.
     */
    static void onCreationistLoaded(DetailOriginalityPresenter presenter, JsonPathReader reader) {
        presenter.view.showCreationistInfo(reader, false);
    }

    static void onCollected(DetailOriginalityPresenter presenter, String result) {
        presenter.view.showOperationSuccessMsg(R.string.collect_success);
    }

    static void onDelCollectError(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onCommentPosted(DetailOriginalityPresenter presenter, String result) {
        presenter.view.showOperationSuccessMsg(R.string.comment_success);
    }

    /**
     * These error methods all do the same thing; they differ only in which request's callback
     * calls them.
     */
    static void onFailure(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onError(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onException(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onCreationistError(DetailOriginalityPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }
}

/*
 * Turns the view's requests into repository calls and sends results back to the view. Each call
 * runs on the schedulers set by the view, and its subscription is handed to the view to manage.
 * The list path maps the JSON response to designers and ends in showAttention. The unfollow path
 * ends in showCancel plus a message, and any error becomes a message.
 */
package com.galdarix.diy.mall.ui.attention;

import com.galdarix.diy.mall.data.MallDataRepository;

import javax.inject.Inject;

import rx.Subscription;

public class AttentionPresenter implements AttentionContract.Presenter {
    private MallDataRepository dataManager;
    AttentionContract.ContainerView view;

    @Inject
    public AttentionPresenter(MallDataRepository dataManager, AttentionContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    public void cancelDesignerAttention(long designer) {
        // On success the server's reply string is shown as a short toast after the row is removed.
        Subscription subscription = this.view.observableOnScheduler(this.dataManager.cancelDesignerAttention(designer)).subscribe(CancelSuccessAction.create(this), CancelErrorAction.create(this));
        this.view.manageSubscription(subscription);
    }

    public void getDes(int page, int pageSize) {
        // flatMap replaces each JSON response with an Observable that emits the parsed designer
        // list once.
        Subscription subscription = this.view.observableOnScheduler(this.dataManager.loadDesignsByUser(page, pageSize)).flatMap(ResultMapFunc.create(this)).subscribe(DesignersAction.create(this), ListErrorAction.create(this));
        this.view.manageSubscription(subscription);
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Runs right after construction during injection, so the view receives this presenter before
     * any call is made.
     */
    @Inject
    void attachToView() {
        this.view.setPresenter(this);
    }
}

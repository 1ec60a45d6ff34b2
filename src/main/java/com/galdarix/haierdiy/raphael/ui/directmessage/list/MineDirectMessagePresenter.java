package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import javax.inject.Inject;

import com.galdarix.haierdiy.raphael.data.DataManager;

import rx.Subscription;

//私信列表逻辑层
public class MineDirectMessagePresenter implements MineDirectMessageFragmentContract.Presenter {
    private static final String logTag = MineDirectMessagePresenter.class.getSimpleName();
    private DataManager dataManager;
    MineDirectMessageFragmentContract.ContainerView view;
    @Inject
    public MineDirectMessagePresenter(DataManager dataManager, MineDirectMessageFragmentContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }
    @Inject
    void registerPresenter(){
        view.setPresenter(this);
    }

    @Override
    public void deleteMsgPrivates(String ids) {
        Subscription subscription = view.observableOnScheduler(dataManager.deleteMessages(ids))
                .subscribe(PresenterRefreshAction.create(this),
                        PresenterReadErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getDirectMessage(int status, int pageNum, int pageSize) {
        Subscription subscription = view.observableOnScheduler(dataManager.getDirectMessages(status, pageNum, pageSize))
                .subscribe(PresenterInfoAction.create(this),
                        PresenterLoadErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getMsgPrivateUnreadNum() {
        Subscription subscription = view.observableOnScheduler(dataManager.getUnreadMessageCount())
                .subscribe(PresenterUnreadAction.create(this),
                        PresenterUnreadErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void setReadedByIds(String ids) {
        Subscription subscription = view.observableOnScheduler(dataManager.setReadedByIds(ids))
                .subscribe(PresenterReadAction.create(this),
                        PresenterMarkErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void setReadedByUserId() {
        Subscription subscription = view.observableOnScheduler(dataManager.setReadedByUserId())
                .subscribe(PresenterClearUnreadAction.create(this),
                        PresenterDeleteErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}

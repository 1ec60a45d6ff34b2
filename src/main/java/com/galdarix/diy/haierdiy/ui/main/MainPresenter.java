/*
 * Presenter for the main screen: it reads from MallDataRepository and either pushes results to the
 * ContainerView or writes remote results into the repository's local cache. Each remote request
 * yields a Subscription that is handed to containerView.manageSubscription, so the view controls
 * how long it lives. The view is linked back through attachView, which Dagger's members injector
 * runs right after the constructor, so the presenter is fully built before the view receives it.
 */
package com.galdarix.diy.haierdiy.ui.main;

import com.galdarix.diy.haierdiy.helper.ChatHelper;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.util.DebugLog;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MainPresenter implements MainContract.Presenter {

    private static final String TAG = MainPresenter.class.getSimpleName();
    private MainContract.ContainerView containerView;
    private Subscription loginSubscription;
    private MallDataRepository dataManager;
    private Action1<Throwable> errorAction;

    @Inject
    public MainPresenter(MallDataRepository dataManager, MainContract.ContainerView containerView) {
        this.dataManager = dataManager;
        this.containerView = containerView;
        // One shared error handler for most requests: it logs the throwable's message and hands it
        // to the view, which stops the home tab's refresh and shows the error message.
        errorAction = throwable -> {
            DebugLog.logError(throwable.getMessage());
            containerView.handleMessage(throwable);
        };
    }


    @Override
    public void requestShoppingHomeData() {
        containerView.manageSubscription(dataManager.loadShoppingHomeAds()
                .subscribe(data -> {
                    // cache to local
                    dataManager.cacheResponse(data);
                }, errorAction)
        );
    }


    @Override
    public void getRemoteBannerByKey(String menuKey) {
        containerView.manageSubscription
                (dataManager.getBanners(menuKey)
                        .subscribe(bannerModel -> dataManager.cacheBanners(bannerModel, menuKey), errorAction)
                );
    }

    @Override
    public void getLocalBannerByKey(String menuKey) {
        containerView.getBannerInfo(menuKey, dataManager.getLocalBanners(menuKey));

    }


    @Override
    public void getLocalData() {
        containerView.setLocalData(dataManager.getTempString());
    }

    @Override
    public void getLoginUserInfo() {
        // Guards against duplicate loads: a new local-user request starts only when there is none
        // yet or the previous one has been unsubscribed, so repeated calls while one is live do
        // nothing.
        if (loginSubscription == null || loginSubscription.isUnsubscribed()) {
            loginSubscription = containerView.observableOnScheduler(dataManager.getLocalUser())
                    .subscribe(user -> {
                        containerView.showMineUserInfo(user);
                    }, errorAction);
            containerView.manageSubscription(loginSubscription);
        }
    }

    @Override
    public void getRemoteData() {
        containerView.setRemoteData(dataManager.getTempRemoteString());
    }

    @Override
    public void queryShoppingHomeData() {
        containerView.getShoppingHomeData
                (dataManager.loadCachedResponse());
    }

    @Override
    public void getHotProductPage(final int currentPageNo, final int pageSize) {
        // Unlike the other requests, a failure here reaches the view: the error handler passes
        // null to showMoreHotGood, so the view must treat null as a failed page.
        Subscription subscription = containerView.observableOnScheduler(dataManager.loadHotProducts(currentPageNo, pageSize))
                .subscribe(goodsContainer -> {
                    containerView.showMoreHotGood(goodsContainer);
                }, throwable -> {
                    containerView.showMoreHotGood(null);
                });
        containerView.manageSubscription(subscription);

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void updateUserInfo(boolean hasProperty) {
        // With hasProperty true the user is fetched remotely, its head image URL is given to
        // ChatHelper and the user is cached; with false the cached user is cleared by storing
        // null.
        if (hasProperty) {
            Subscription getUserInfoSubscription = dataManager.getUserWithProperty()
                    .subscribe(userInfo -> {
                        ChatHelper.setUserHeadUrl(userInfo.getHeadImg());
                        dataManager.cacheUser(userInfo);
                    }, errorAction);
            containerView.manageSubscription(getUserInfoSubscription);

        } else {
            dataManager.cacheUser((UserInfo) null);
        }
    }

    /**
     * Called by MainPresenterMembersInjector rather than by this class; registering here instead
     * of in the constructor keeps this from reaching the view before construction ends.
     */
    @Inject
    void attachView() {
        containerView.setPresenter(this);
    }
}

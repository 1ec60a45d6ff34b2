/*
 * Runs coupon requests for the coupon screen: each method takes an observable from
 * MallDataRepository, passes it through the view's observableOnScheduler, may map the parsed JSON,
 * and subscribes a success action and an error action that report back through the view field.
 * Every resulting Subscription is handed to view.manageSubscription.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.MallDataRepository;

import javax.inject.Inject;

import rx.Subscription;

public class CouponPresenter implements CouponContract.Presenter {

    private MallDataRepository dataManager;
    /**
     * Package-visible so the action classes in this package can call the view directly through
     * presenter.view.
     */
    CouponContract.ContainerView view;

    @Inject
    public CouponPresenter(MallDataRepository dataManager, CouponContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }
    
    @Inject
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // empty
    }

    @Override
    public void stop() {
        // empty
    }

    /**
     * Parses $.data.result into coupon models with ParseCouponsFunc, then shows them with
     * showCouponList; errors go to handleMessage(Throwable).
     */
    public void loadCoupon(long skuId) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.loadProductCoupon(skuId))
                .map(ParseCouponsFunc.create(this))
                .subscribe(ShowCouponsAction.create(this), ShowErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void exchangeCoupon(String settleNo, long shopId, String redeemCode) {
        // The success value is treated as a String message: it is shown with flag false, then
        // view.exchangeCoupon is called.
        Subscription subscription = view.observableOnScheduler(
                dataManager.exchangeCoupon(settleNo, shopId, redeemCode))
                .subscribe(ExchangeCouponAction.create(this), ExchangeErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * position is passed on to the view so it can update the right row once the coupon is claimed.
     */
    @Override
    public void getCoupon(int position, long id) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.loadCoupon(id))
                .subscribe(GetCouponAction.create(this, position), ShowGetErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getCouponByShopAndUser(long shopId) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.loadShopCoupon(shopId))
                .map(ParseCouponsByShopFunc.create(this))
                .subscribe(ShowCouponsByShopAction.create(this), ShowCouponsByShopErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getCouponMineList(String userType) {
        // ParseCouponListFunc must run before MarkReceivedFunc, because the latter casts its input
        // to a List; given the raw JsonPathReader it would throw ClassCastException.
        Subscription subscription = view.observableOnScheduler(
                dataManager.loadCoupons(userType))
                .map(ParseCouponListFunc.create(this))
                .map(MarkReceivedFunc.getInstance())
                .subscribe(ShowCouponListAction.create(this), ShowFetchErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void getMineAvailableEcouponList(String settleNo) {
        Subscription subscription = view.observableOnScheduler(
                dataManager.loadAvailableEcoupons(settleNo))
                .map(ParseMineCouponsFunc.create(this))
                .subscribe(ShowMineCouponsAction.create(this), ShowMineErrorAction.create(this));
        view.manageSubscription(subscription);
    }
}

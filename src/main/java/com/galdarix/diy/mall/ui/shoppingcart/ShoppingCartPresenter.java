/*
 * Cart screen presenter built on RxJava. Each operation hands a repository observable to
 * view.observableOnScheduler and subscribes a success and an error action from this package. Those
 * actions read the package-private view field to redraw the cart or report errors.
 * attachPresenter, run by Dagger after construction, links view and presenter. collectProducts and
 * subscribeDelete also register their subscriptions through view.manageSubscription.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.MallDataRepository;

import javax.inject.Inject;

import rx.Subscription;

public class ShoppingCartPresenter implements ShoppingCartContract.Presenter {

    private MallDataRepository dataManager;
    /**
     * Package-private so the action classes in this package can call showCartInfo and
     * handleMessage on it.
     */
    ShoppingCartContract.ContainerView view;

    @Inject
    public ShoppingCartPresenter(MallDataRepository dataManager, ShoppingCartContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    @Inject
    void attachPresenter() {
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void requestCartInfo() {
        // On success, CartInfoSuccessAction redraws the cart from the JSON response; on failure,
        // RequestCartErrorAction reports the error.
        view.observableOnScheduler(dataManager.loadCurrentCart())
                .subscribe(CartInfoSuccessAction.create(this), RequestCartErrorAction.create(this));
    }

    @Override
    public void deleteCartGoods(String goodsIds) {
        view.observableOnScheduler(dataManager.deleteCartGoods(goodsIds))
                .subscribe(DeleteSuccessAction.create(this), DeleteErrorAction.create(this));
    }

    @Override
    public void choiceGoodsStatus(String cartIds, String status) {
        // cartIds and status go to the repository unchanged; the response redraws the cart through
        // CheckCartSuccessAction.
        view.observableOnScheduler(dataManager.chooseGoods(cartIds,status))
                .subscribe(CheckCartSuccessAction.create(this), ChoiceErrorAction.create(this));
    }

    @Override
    public void checkCartNum(long cartId, long productId, final int amount) {
        // The three arguments are forwarded to the repository; the reply replaces the whole cart
        // view, not only the checked line.
        view.observableOnScheduler(dataManager.checkCartNum(cartId,productId,amount))
                .subscribe(CheckCartNumSuccessAction.create(this), CheckCartNumErrorAction.create(this));
    }

    @Override
    public void collectProducts(String goodsIds,String specPackageIds) {
        // Success items are treated as plain message strings by CollectMessageAction, not as a
        // cart response.
        Subscription subscription = view.observableOnScheduler(dataManager.collectProducts(goodsIds,specPackageIds))
                .subscribe(CollectMessageAction.create(this), CartInfoErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    private void subscribeDelete(String goodsId){

        // The delete response is read by CollectSuccessAction. That action checks $.success to
        // choose between redrawing the cart with a removal message and showing a shorter message
        // only.
        Subscription subscribe = view.observableOnScheduler(dataManager.deleteCartGoods(goodsId))
                .subscribe(CollectSuccessAction.create(this), CollectErrorAction.create(this));
        view.manageSubscription(subscribe);
    }


}

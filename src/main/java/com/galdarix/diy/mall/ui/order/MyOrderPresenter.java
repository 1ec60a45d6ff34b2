/*
 * Drives the order list screen. Each user action wraps a repository call in
 * view.observableOnScheduler and subscribes with two small objects: a success object that carries
 * the row position, and an error object. The subscription is then given to
 * view.manageSubscription. Those objects call back into the static on* methods here, which read
 * the JsonPathReader result and update the view. attachPresenter must run after construction, as
 * the Dagger injector does, so the view holds this presenter before it forwards any action.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.util.JsonPathReader;

import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MyOrderPresenter implements MyOrderContract.Presenter {
    private MallDataRepository repository;
    /**
     * The screen that all results and errors are reported to; it is also the target of
     * attachPresenter.
     */
    MyOrderContract.ContainerView view;

    @Override
    public void start() {}

    @Override
    public void stop() {}

    @Inject
    public MyOrderPresenter(MallDataRepository repository, MyOrderContract.ContainerView view) {
        this.repository = repository;
        this.view = view;
    }

    /**
     * 注入自己到view
     */
    @Inject
    void attachPresenter() {
        // Dagger calls this member-injection method after the constructor, so from then on the
        // view and presenter reference each other.
        view.setPresenter(this);
    }

    /**
     * 取消提交工作单
     */
    @Override
    public void cancelOrder(int position, String orderNo, String settleNo) {
        // Both orderNo and settleNo go to the repository. On success the reader becomes an updated
        // item for the row at position; any error goes to the view's message handling.
        Subscription subscription = view.observableOnScheduler(repository.cancelOrder(orderNo, settleNo))
                .subscribe(CancelOrderAction.create(this, position), CancelErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * 确认工作单已送达
     */
    @Override
    public void confirmDelivery(int position, String orderNo) {
        // Success updates the row at position through onDeliveryConfirmed.
        Subscription subscription = view.observableOnScheduler(repository.confirmOrder(orderNo))
                .subscribe(DeliveryAction.create(this, position), ErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * 提交设计工作单
     */
    @Override
    public void confirmDesign(int position, String orderNo) {
        // Uses the buyExclusive request. Success hands the returned settlement number to
        // view.submitDesignOrder for the same row, instead of updating the row's item.
        Subscription subscription = view.observableOnScheduler(repository.buyExclusive(orderNo))
                .subscribe(ConfirmDesignAction.create(this, position),
                        DesignErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * 确认延迟交货
     */
    @Override
    public void delayDelivery(int position, String orderNo) {
        // The success callback receives the row position; failures reach the view through
        // onDelayError.
        Subscription subscription = view.observableOnScheduler(repository.delayOrder(orderNo))
                .subscribe(ResultAction.create(this, position),
                        PresenterErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * 获取我的工作单
     */
    @Override
    public void getMyOrderByPage(String orderType, int page, int pageSize) {
        // The map step flattens the response into order items before the chain is handed to
        // observableOnScheduler. The success callback therefore gets a ready list, and any
        // exception thrown while mapping arrives at PageErrorAction.
        Subscription subscription = view.observableOnScheduler(repository
                .loadMyOrders(orderType, page, pageSize)
                .map(OrderListMapFunc.create(this)))
                .subscribe(OrderListAction.create(this),
                        PageErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    /**
     * 不接设计订单
     */
    @Override
    public void refuseDesign(int position, String orderNo) {
        // Success goes through onDesignRefused with the row position; failures go through
        // onRefuseError.
        Subscription subscription = view.observableOnScheduler(repository.refuseDesign(orderNo))
                .subscribe(StateChangeAction.create(this, position),
                        PresenterErrorAction2.create(this));
        view.manageSubscription(subscription);
    }

    // Flattens the items of every order, tagging each item with its parent order's ids
    static List<MyOrderModel.OrderItem> toOrderItems(MyOrderPresenter presenter, JsonPathReader reader) {
        // Example: two orders holding 2 and 1 items give a 3-item list, each item stamped with its
        // own parent's id and diy order id. An empty list from readList yields an empty result.
        List<MyOrderModel> orders = reader.readList("$.data.result", new TypeRef<List<MyOrderModel>>() {});
        List<MyOrderModel.OrderItem> items = new ArrayList<>();
        for (MyOrderModel model : orders) {
            for (MyOrderModel.OrderItem item : model.getOrderItems()) {
                // The items are changed in place, so the model objects inside orders carry the
                // parent ids as well.
                item.setMainOrderId(model.getId());
                item.setMainDiyOrderId(model.getDiyOrderId());
            }
            items.addAll(model.getOrderItems());
        }
        return items;
    }

    static void onDesignConfirmed(MyOrderPresenter presenter, int position, JsonPathReader reader) {
        String settleNo = reader.readString("$.data.settleNo");
        presenter.view.submitDesignOrder(position, settleNo);
    }

    static void onDesignError(MyOrderPresenter presenter, Throwable e) {
        // Each of the error methods here forwards the Throwable unchanged to view.handleMessage.
        presenter.view.handleMessage(e);
    }

    /**
     * The list is raw because the map step yields an untyped value; its elements are the OrderItem
     * objects built by toOrderItems.
     */
    static void onOrdersLoaded(MyOrderPresenter presenter, List orders) {
        presenter.view.showMyOrder(orders);
    }

    static void onDesignRefused(MyOrderPresenter presenter, int position, JsonPathReader reader) {
        // Reads the refreshed item from $.data and the server message from $.msg, then passes both
        // with the row position. onDeliveryDelayed, onDeliveryConfirmed and onOrderCancelled do
        // the same.
        presenter.view.orderStateChanged(position, reader.read("$.data", MyOrderModel.OrderItem.class), reader.readString("$.msg"));
    }

    static void onRefuseError(MyOrderPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onDeliveryDelayed(MyOrderPresenter presenter, int position, JsonPathReader reader) {
        presenter.view.orderStateChanged(position, reader.read("$.data", MyOrderModel.OrderItem.class), reader.readString("$.msg"));
    }

    static void onDelayError(MyOrderPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onDeliveryConfirmed(MyOrderPresenter presenter, int position, JsonPathReader reader) {
        presenter.view.orderStateChanged(position, reader.read("$.data", MyOrderModel.OrderItem.class), reader.readString("$.msg"));
    }

    static void onDeliveryError(MyOrderPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onOrderCancelled(MyOrderPresenter presenter, int position, JsonPathReader reader) {
        presenter.view.orderStateChanged(position, reader.read("$.data", MyOrderModel.OrderItem.class), reader.readString("$.msg"));
    }

    static void onCancelError(MyOrderPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    static void onPageError(MyOrderPresenter presenter, Throwable e) {
        presenter.view.handleMessage(e);
    }

    /**
     * Plain holder for paging state. The no-argument constructor leaves page and pageSize at 0,
     * and enabled starts true unless the three-argument constructor sets it.
     */
    public static class PageParams {
        private int page;
        private int pageSize;
        private boolean enabled = true;

        public PageParams() {
        }

        public PageParams(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }

        public PageParams(int page, int pageSize, boolean enabled) {
            this.page = page;
            this.pageSize = pageSize;
            this.enabled = enabled;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}

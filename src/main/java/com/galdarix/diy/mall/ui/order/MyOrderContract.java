/*
 * Pairs the presenter requests of the order list screen with the view callbacks that deliver their
 * results: list pages go to showMyOrder, single-order updates go to orderStateChanged and design
 * submissions go to submitDesignOrder.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.MyOrderModel;

import java.util.List;

/**
 * desc  : 我的订单Contract
 */
public interface MyOrderContract {


    interface Presenter extends BaseMVPPresenter {

        /**
         * page is 1-based as used by MyOrderActivity, which passes a pageSize of 4 on every call.
         */
        void getMyOrderByPage(String orderType, int page, int pageSize);

        void cancelOrder(int position, String subOrderId, String diyOrderId);

        void confirmDelivery(int position, String orderId);

        void delayDelivery(int position, String orderId);

        void confirmDesign(int position, String orderId);

        void refuseDesign(int position, String orderId);
    }

    interface ContainerView extends BaseMVPView<Presenter> {

        void showMyOrder(List<MyOrderModel.OrderItem> orderItems);

        void orderStateChanged(int position, MyOrderModel.OrderItem orderItem, String msg);

        void submitDesignOrder(int position, String orderId);
    }
}

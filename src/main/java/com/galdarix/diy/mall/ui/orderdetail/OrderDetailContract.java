/*
 * Defines the order detail screen's view and presenter interfaces and the row kinds its detail
 * list is built from.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;

import java.util.List;

/**
 * Contract between the order detail view and its presenter.
 */
public interface OrderDetailContract {
    /**
     * Each detail row reports one of these TYPE constants from getType, so rows can be told apart
     * by kind. The values run from 1 to 9 and must stay distinct.
     */
    interface OrderInfoItem {
        int TYPE_ORDER_STATUS = 1;           //订单状态信息
        int TYPE_ADDRESS = 2;                //收货地址信息
        int TYPE_PRODUCT_LIST = 3;           //商品信息
        int TYPE_CONTACT_SELLER = 4;         //联系卖家
        int TYPE_DESIGN_INFO = 5;            //设计方案信息
        int TYPE_ORDER_CANCEL_INFO = 6;      //订单取消原因
        int TYPE_PAY_DESIGN_AMOUNT = 7;
        int TYPE_INVOICE_INFO = 8;           //发票相关信息
        int TYPE_PAYMENT_INFO = 9;           //支付金额相关信息

        int getType();
    }
    /**
     * View.
     */
    interface ContainerView extends BaseMVPView<Presenter>{
        void getCouponList(List<CouponModel> data);
        /**
         * Receives the created order's id, the key used to create the order and the amount to pay.
         */
        void gotoPay(String orderId,String orderCode,float price);
        void showOrderInfo(OrderDetailPresenter.OrderInfo orderInfo);
        void setInvoiceData(InvoiceActivity.InvoiceData invoiceData);
    }


    /**
     * Presenter.
     */
    interface Presenter extends BaseMVPPresenter {
        void getMineAvailableEcouponList(String units);
        void getOrderInfo(String productCode,String orderId,String entryForOrder);
        /**
         * An addressId of zero or less makes the presenter load the user's addresses and choose
         * one before it creates the order.
         */
        void submitOrder(float confirmedPayment,String goodIds,long couponId,long addressId,long invoiceIds);
        void getDefaultInvoiceData();
    }
}

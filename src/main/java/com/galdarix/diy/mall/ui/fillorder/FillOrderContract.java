/*
 * Pairs the fill-order view, which FillOrderActivity implements, with its presenter. The presenter
 * loads the order detail, coupons and default invoice and submits the order, then reports back
 * through the view's showOrderDetail, getCouponList, setInvoiceData and gotoPay.
 */
package com.galdarix.diy.mall.ui.fillorder;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.util.JsonPathReader;

import java.util.List;

public interface FillOrderContract {
    interface ContainerView extends BaseMVPView<Presenter> {
        /* 显示订单详情信息 */
        void showOrderDetail(JsonPathReader reader);
        /* 显示选择的发票信息 */
        void setInvoiceData(InvoiceActivity.InvoiceData data);
        /* 显示可用的优惠券列表 */
        void getCouponList(List<CouponModel> couponModels);
        /* 订单提交成功后进入支付 */
        void gotoPay(String category, String orderNo, float totalAmount);
    }

    interface Presenter extends BaseMVPPresenter  {
        void getOrderDetail(long packageId, int quantity, String exclusive);
        void getOrderDetailFromShoppingCart();
        void getMineAvailableEcouponList(String settleNo);
        /* 提交订单 */
        void submitOrder(float totalAmount, String settleNo, long couponId, long deliveryId, long invoiceId);
        void gotoPay(String orderNumber, String payType, float totalAmount);
        void getDefaultInvoiceData();
    }
}

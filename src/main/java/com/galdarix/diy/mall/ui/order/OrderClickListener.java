package com.galdarix.diy.mall.ui.order;

import android.view.View;

/**
 * Captures the order id and the order and settlement numbers when the listener is built, so each
 * click cancels, through the presenter, the order it was bound to.
 */
final class OrderClickListener implements View.OnClickListener {
    private final MyOrderActivity activity;

    private final int orderId;

    private final String orderNo;

    private final String settleNo;

    private OrderClickListener(MyOrderActivity activity, int orderId, String orderNo, String settleNo) {
        this.activity = activity;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.settleNo = settleNo;
    }

    public static View.OnClickListener create(MyOrderActivity activity, int orderId, String orderNo, String settleNo) {
        return new OrderClickListener(activity, orderId, orderNo, settleNo);
    }

    @Override
    public void onClick(View view) {
        activity.presenter.cancelOrder(orderId, orderNo, settleNo);
    }
}

/*
 * Error callback for the order status query: casts the argument to Throwable and shows its message
 * as a short toast through the activity's ToastHelper.
 */
package com.galdarix.diy.mall.ui.pay;

import rx.functions.Action1;

final class OrderStatusErrorAction implements Action1 {
    private final OrderPayActivity activity;

    private OrderStatusErrorAction(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderPayActivity activity) {
        return new OrderStatusErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        activity.toaster.showShort(throwable.getMessage());
    }
}

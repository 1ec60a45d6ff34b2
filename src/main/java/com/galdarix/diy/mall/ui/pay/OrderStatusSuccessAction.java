/*
 * Handles the order status response from queryOrder, reading it as a JsonPathReader.
 */
package com.galdarix.diy.mall.ui.pay;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class OrderStatusSuccessAction implements Action1 {
    private final OrderPayActivity activity;

    private OrderStatusSuccessAction(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderPayActivity activity) {
        return new OrderStatusSuccessAction(activity);
    }

    @Override
    public void call(Object o) {
        JsonPathReader path = (JsonPathReader) o;
        // If $.success is false, nothing happens. Otherwise $.data.status is stored on the
        // activity: "0" shows an error dialog with no buttons, and any other value, null included,
        // opens the result page.
        if (path.readBoolean("$.success")) {
            activity.orderStatus = path.readString("$.data.status");
            if ("0".equals(activity.orderStatus)) {
                activity.showDialog(R.string.order_status_error, 0, 0);
            } else {
                activity.openResultPage();
            }
        }
    }
}

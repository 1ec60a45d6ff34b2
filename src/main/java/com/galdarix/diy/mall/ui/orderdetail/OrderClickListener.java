package com.galdarix.diy.mall.ui.orderdetail;

import android.view.View;

/**
 * Click listener that binds a fixed order id to the activity's click handling.
 */
final class OrderClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private final String orderId;

  private OrderClickListener(OrderDetailActivity activity, String orderId) {
    this.activity = activity;
    this.orderId = orderId;
  }

  @Override
  public void onClick(View view) {
    // The order id is captured at creation, so a rebound view keeps the old id unless it gets a
    // new listener.
    OrderDetailActivity.access$3500(activity, orderId, view);
  }

  public static View.OnClickListener create(OrderDetailActivity activity, String orderId) {
    return new OrderClickListener(activity, orderId);
  }
}

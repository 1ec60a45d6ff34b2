package com.galdarix.diy.mall.ui.orderdetail;

import android.view.View;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.AndroidUtils;

/**
 * Click listener that calls a fixed number, as the activity's service-phone dialog does.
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
    AndroidUtils.callPhone(activity, orderId, R.string.remember_phone_to_service);
  }

  public static View.OnClickListener create(OrderDetailActivity activity, String orderId) {
    return new OrderClickListener(activity, orderId);
  }
}

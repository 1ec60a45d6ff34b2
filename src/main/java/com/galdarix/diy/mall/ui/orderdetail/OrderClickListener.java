package com.galdarix.diy.mall.ui.orderdetail;

import android.view.View;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.AndroidUtils;

/**
 * Click listener that calls a fixed number, as the activity's service-phone dialog does.
 */
final class OrderClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private final String phone;

  private OrderClickListener(OrderDetailActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override
  public void onClick(View view) {
    // The service phone number is captured at creation, as showServicePhone reads it.
    AndroidUtils.callPhone(activity, phone, R.string.remember_phone_to_service);
  }

  public static View.OnClickListener create(OrderDetailActivity activity, String phone) {
    return new OrderClickListener(activity, phone);
  }
}

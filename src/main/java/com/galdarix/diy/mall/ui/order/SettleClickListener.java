/*
 * Click listener that captures a row position and order number when the row is bound. Each click
 * forwards them with the clicked view to MyOrderActivity.onSettleClick. Because one is created per
 * row, each click stays tied to its own order.
 */
package com.galdarix.diy.mall.ui.order;

import android.view.View;

final class SettleClickListener implements View.OnClickListener {
  private final MyOrderActivity activity;

  private final int position;

  private final String orderNo;

  private SettleClickListener(MyOrderActivity activity, int position, String orderNo) {
    this.activity = activity;
    this.position = position;
    this.orderNo = orderNo;
  }

  public static View.OnClickListener create(MyOrderActivity activity, int position, String orderNo) {
    return new SettleClickListener(activity, position, orderNo);
  }

  @Override public void onClick(View view) {
    MyOrderActivity.onSettleClick(activity, position, orderNo, view);
  }
}

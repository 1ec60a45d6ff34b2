/*
 * Click listener that captures a row position and order number when it is bound. A later click
 * forwards those values, plus the clicked view, to MyOrderActivity.onConfirmClick.
 */
package com.galdarix.diy.mall.ui.order;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private final MyOrderActivity activity;

  private final int position;

  private final String orderNo;

  private ConfirmClickListener(MyOrderActivity activity, int position, String orderNo) {
    this.activity = activity;
    this.position = position;
    this.orderNo = orderNo;
  }

  public static View.OnClickListener create(MyOrderActivity activity, int position, String orderNo) {
    return new ConfirmClickListener(activity, position, orderNo);
  }

  @Override public void onClick(View view) {
    MyOrderActivity.onConfirmClick(activity, position, orderNo, view);
  }
}

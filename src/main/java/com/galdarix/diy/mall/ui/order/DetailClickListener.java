/*
 * Click listener that fixes a row position and order number at bind time. Each click passes those
 * values and the clicked view to MyOrderActivity.onDetailClick, so the click stays tied to the row
 * it was built for.
 */
package com.galdarix.diy.mall.ui.order;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
  private final MyOrderActivity activity;

  private final int position;

  private final String orderNo;

  private DetailClickListener(MyOrderActivity activity, int position, String orderNo) {
    this.activity = activity;
    this.position = position;
    this.orderNo = orderNo;
  }

  public static View.OnClickListener create(MyOrderActivity activity, int position, String orderNo) {
    return new DetailClickListener(activity, position, orderNo);
  }

  @Override public void onClick(View view) {
    MyOrderActivity.onDetailClick(activity, position, orderNo, view);
  }
}

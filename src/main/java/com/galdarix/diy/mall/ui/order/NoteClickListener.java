package com.galdarix.diy.mall.ui.order;

import android.view.View;

/**
 * Captures the order number at bind time and forwards it with the clicked view.
 */
final class NoteClickListener implements View.OnClickListener {
  private final MyOrderActivity activity;

  private final String orderNo;

  private NoteClickListener(MyOrderActivity activity, String orderNo) {
    this.activity = activity;
    this.orderNo = orderNo;
  }

  public static View.OnClickListener create(MyOrderActivity activity, String orderNo) {
    return new NoteClickListener(activity, orderNo);
  }

  @Override public void onClick(View view) {
    MyOrderActivity.onNoteClick(activity, orderNo, view);
  }
}

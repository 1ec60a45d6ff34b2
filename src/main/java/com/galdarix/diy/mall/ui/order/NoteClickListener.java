package com.galdarix.diy.mall.ui.order;

import android.view.View;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.AndroidUtils;

/**
 * Captures the number at bind time and calls it on click, as MyOrderActivity.callService's dialog
 * does.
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
    AndroidUtils.callPhone(activity, orderNo, R.string.remember_phone_to_service);
  }
}

package com.galdarix.diy.mall.ui.order;

import android.widget.Toast;

/**
 * Defers the UI part of MyOrderActivity.handleMessage(String, boolean): ends loading and any
 * pull-to-refresh, then shows orderNo as the message, as a long toast when refresh is set.
 */
final class StateChangeRunnable implements Runnable {
  private final MyOrderActivity activity;

  private final String orderNo;

  private final boolean refresh;

  private StateChangeRunnable(MyOrderActivity activity, String orderNo, boolean refresh) {
    this.activity = activity;
    this.orderNo = orderNo;
    this.refresh = refresh;
  }

  public static Runnable create(MyOrderActivity activity, String orderNo, boolean refresh) {
    return new StateChangeRunnable(activity, orderNo, refresh);
  }

  @Override public void run() {
    activity.loadingDialog.get().dismiss();
    if (activity.ptrRoot.isRefreshing()) {
      activity.ptrRoot.refreshComplete();
    }
    activity.toaster.show(orderNo, refresh ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }
}

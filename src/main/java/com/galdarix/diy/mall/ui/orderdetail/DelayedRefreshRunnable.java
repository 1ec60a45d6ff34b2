package com.galdarix.diy.mall.ui.orderdetail;

import android.widget.Toast;

/**
 * Runnable that does the UI part of OrderDetailActivity.handleMessage(String, boolean) later: it
 * ends loading and any pull to refresh, then shows orderId as the message.
 */
final class DelayedRefreshRunnable implements Runnable {
  private final OrderDetailActivity activity;

  private final String orderId;

  /**
   * Makes the toast long when set and short otherwise.
   */
  private final boolean forced;

  private DelayedRefreshRunnable(OrderDetailActivity activity, String orderId, boolean forced) {
    this.activity = activity;
    this.orderId = orderId;
    this.forced = forced;
  }

  @Override
  public void run() {
    // Runs on whatever thread executes the runnable, so post it to the main thread if it touches
    // views.
    activity.loadingDialog.get().dismiss();
    if (activity.ptrFrameLayout.isRefreshing()) {
      activity.ptrFrameLayout.refreshComplete();
    }
    activity.toaster.show(orderId, forced ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }

  public static Runnable create(OrderDetailActivity activity, String orderId, boolean forced) {
    return new DelayedRefreshRunnable(activity, orderId, forced);
  }
}

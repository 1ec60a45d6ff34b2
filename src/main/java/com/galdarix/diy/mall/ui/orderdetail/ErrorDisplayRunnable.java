package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.api.ErrorHelper;

/**
 * Runnable that hands an error to the activity for display once it is executed.
 */
final class ErrorDisplayRunnable implements Runnable {
  private final OrderDetailActivity activity;

  private final Throwable error;

  private ErrorDisplayRunnable(OrderDetailActivity activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  @Override
  public void run() {
    // The Throwable captured at creation is turned into text and shown as a non-refresh message.
    activity.handleMessage(ErrorHelper.getErrorMessage(activity, error), false);
  }

  public static Runnable create(OrderDetailActivity activity, Throwable error) {
    return new ErrorDisplayRunnable(activity, error);
  }
}

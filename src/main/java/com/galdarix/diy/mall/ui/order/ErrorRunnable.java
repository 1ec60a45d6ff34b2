/*
 * Defers error reporting: when run, it turns the stored Throwable into display text with
 * ErrorHelper and passes that text to the activity's handleMessage with the flag false.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.mall.data.api.ErrorHelper;

final class ErrorRunnable implements Runnable {
  private final MyOrderActivity activity;

  private final Throwable error;

  private ErrorRunnable(MyOrderActivity activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(MyOrderActivity activity, Throwable error) {
    return new ErrorRunnable(activity, error);
  }

  @Override public void run() {
    activity.handleMessage(ErrorHelper.getErrorMessage(activity, error), false);
  }
}

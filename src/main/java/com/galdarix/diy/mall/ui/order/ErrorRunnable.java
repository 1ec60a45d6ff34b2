package com.galdarix.diy.mall.ui.order;

/**
 * Holds an error so it can be shown on the activity later, for example once posted to a handler.
 */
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
    MyOrderActivity.showError(activity, error);
  }
}

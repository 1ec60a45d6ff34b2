package com.galdarix.diy.mall.ui.orderdetail;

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
    // The Throwable captured at creation is forwarded unchanged.
    OrderDetailActivity.access$3700(activity, error);
  }

  public static Runnable create(OrderDetailActivity activity, Throwable error) {
    return new ErrorDisplayRunnable(activity, error);
  }
}

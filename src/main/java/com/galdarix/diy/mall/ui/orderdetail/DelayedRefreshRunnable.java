package com.galdarix.diy.mall.ui.orderdetail;

/**
 * Runnable that runs the activity's refresh for an order later, for example when posted to a
 * handler.
 */
final class DelayedRefreshRunnable implements Runnable {
  private final OrderDetailActivity activity;

  private final String orderId;

  /**
   * This flag is forwarded unchanged, and its meaning is decided by the activity.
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
    OrderDetailActivity.access$3600(activity, orderId, forced);
  }

  public static Runnable create(OrderDetailActivity activity, String orderId, boolean forced) {
    return new DelayedRefreshRunnable(activity, orderId, forced);
  }
}

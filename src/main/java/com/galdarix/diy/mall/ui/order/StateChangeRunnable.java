package com.galdarix.diy.mall.ui.order;

/**
 * Defers a state change for one order, with a flag the activity uses to decide whether to refresh.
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
    MyOrderActivity.applyStateChange(activity, orderNo, refresh);
  }
}

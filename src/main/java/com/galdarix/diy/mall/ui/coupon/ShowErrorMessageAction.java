package com.galdarix.diy.mall.ui.coupon;

/**
 * Deferred call that hands a Throwable to the activity once run is called.
 */
final class ShowErrorMessageAction implements Runnable {
  private final CouponActivity activity;

  private final Throwable message;

  private ShowErrorMessageAction(CouponActivity activity, Throwable message) {

    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(CouponActivity activity, Throwable message) {
    return new ShowErrorMessageAction(activity, message);
  }

  @Override
  public void run() {
    CouponActivity.access$3000(activity, message);
  }
}

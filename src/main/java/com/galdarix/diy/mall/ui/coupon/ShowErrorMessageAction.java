package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.api.ErrorHelper;

/**
 * Deferred call that shows a Throwable's ErrorHelper text through the activity's
 * handleMessage(String, boolean) once run is called.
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
    activity.handleMessage(ErrorHelper.getErrorMessage(activity, message), false);
  }
}

package com.galdarix.diy.mall.ui.coupon;

import android.widget.Toast;

/**
 * Deferred call that dismisses the activity's loading dialog and shows a message with a flag, for
 * posting to run later.
 */
final class ShowMessageAction implements Runnable {
  private final CouponActivity activity;

  private final String message;

  private final boolean flag;

  private ShowMessageAction(CouponActivity activity, String message, boolean flag) {

    this.activity = activity;
    this.message = message;
    this.flag = flag;
  }

  /**
   * Values are captured now; the activity gets them only when run is called.
   */
  public static Runnable create(CouponActivity activity, String message, boolean flag) {
    return new ShowMessageAction(activity, message, flag);
  }

  @Override
  public void run() {
    activity.progressDialog.get().dismiss();
    activity.toaster.show(message, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
  }
}

/*
 * Runnable that captures a GoodsDetailActivity, a string and a flag when it is created. When run,
 * it passes all three to GoodsDetailActivity.access$3500.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

final class ActivityTextRunnable implements Runnable {
  private final GoodsDetailActivity activity;
  private final String text;
  private final boolean flag;

  private ActivityTextRunnable(GoodsDetailActivity activity, String text, boolean flag) {
    this.activity = activity;
    // Both values are fixed here, so later changes to the caller's variables are not seen when run
    // executes.
    this.text = text;
    this.flag = flag;
  }

  public static Runnable create(GoodsDetailActivity activity, String text, boolean flag) {
    return new ActivityTextRunnable(activity, text, flag);
  }

  @Override
  public void run() {
    GoodsDetailActivity.access$3500(activity, text, flag);
  }
}

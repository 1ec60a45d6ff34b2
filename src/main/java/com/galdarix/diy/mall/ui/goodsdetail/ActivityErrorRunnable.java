/*
 * Runnable that stores a GoodsDetailActivity and a Throwable when it is created. When run, it
 * hands both unchanged to GoodsDetailActivity.access$3600, on whichever thread runs it.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

final class ActivityErrorRunnable implements Runnable {
  private final GoodsDetailActivity activity;
  private final Throwable error;

  private ActivityErrorRunnable(GoodsDetailActivity activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(GoodsDetailActivity activity, Throwable error) {
    return new ActivityErrorRunnable(activity, error);
  }

  @Override
  public void run() {
    GoodsDetailActivity.access$3600(activity, error);
  }
}

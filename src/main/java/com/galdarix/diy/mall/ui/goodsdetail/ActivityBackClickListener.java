/*
 * Click listener bound to one GoodsDetailActivity that passes each clicked view to
 * GoodsDetailActivity.access$4600. The private constructor leaves create as the only way to build
 * one.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.view.View;

final class ActivityBackClickListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;

  private ActivityBackClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsDetailActivity activity) {
    return new ActivityBackClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    GoodsDetailActivity.access$4600(activity, p1);
  }
}

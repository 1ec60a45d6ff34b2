/*
 * Click listener bound to one GoodsDetailActivity that forwards each clicked view to
 * GoodsDetailActivity.access$4000. Instances come only from the static create method.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.view.View;

final class ActivityButtonClickListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;

  private ActivityButtonClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsDetailActivity activity) {
    return new ActivityButtonClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    GoodsDetailActivity.access$4000(activity, p1);
  }
}

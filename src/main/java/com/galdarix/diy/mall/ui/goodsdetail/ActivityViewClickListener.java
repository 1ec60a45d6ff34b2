/*
 * Click listener bound to one GoodsDetailActivity that forwards each clicked view to
 * GoodsDetailActivity.access$4200. Instances are built only through create.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.view.View;

final class ActivityViewClickListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;

  private ActivityViewClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsDetailActivity activity) {
    return new ActivityViewClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    GoodsDetailActivity.access$4200(activity, p1);
  }
}

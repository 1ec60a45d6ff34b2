/*
 * Click listener holding a GoodsDetailActivity that sends each clicked view to
 * GoodsDetailActivity.access$3100. Its constructor is private, so callers use create.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.view.View;

final class ActivityCommentClickListener implements View.OnClickListener {
  private final GoodsDetailActivity activity;

  private ActivityCommentClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsDetailActivity activity) {
    return new ActivityCommentClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    GoodsDetailActivity.access$3100(activity, p1);
  }
}

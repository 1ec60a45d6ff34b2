/*
 * Stateless click listener shared as a single static instance. Each click passes the view to the
 * static GoodsDetailActivity.openProductView, so the listener keeps no activity reference.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.view.View;

final class ActivityStaticClickListener implements View.OnClickListener {
  private static final ActivityStaticClickListener INSTANCE = new ActivityStaticClickListener();

  private ActivityStaticClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View p1) {
    GoodsDetailActivity.openProductView(p1);
  }
}

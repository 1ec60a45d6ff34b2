/*
 * MenuPopupWindow item listener bound to one GoodsDetailActivity. It passes the int from each menu
 * click, unchanged, to GoodsDetailActivity.access$2800, so the meaning of each value is defined
 * there.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.mall.view.MenuPopupWindow;

final class ActivityMenuItemClickListener implements MenuPopupWindow.OnMenuItemClickListener {
  private final GoodsDetailActivity activity;

  private ActivityMenuItemClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static MenuPopupWindow.OnMenuItemClickListener create(GoodsDetailActivity activity) {
    return new ActivityMenuItemClickListener(activity);
  }

  @Override
  public void onMenuItemClick(int p1) {
    GoodsDetailActivity.access$2800(activity, p1);
  }
}

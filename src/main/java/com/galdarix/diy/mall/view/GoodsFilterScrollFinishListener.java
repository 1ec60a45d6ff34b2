/*
 * Forwards the SwipeBackLayout scroll-finish flag unchanged to the filter dialog's
 * handleScrollFinish, where its meaning is decided; instances come only from create, since the
 * constructor is private.
 */
package com.galdarix.diy.mall.view;

import com.galdarix.diy.view.SwipeBackLayout;

final class GoodsFilterScrollFinishListener  implements SwipeBackLayout.ScrollFinishListener {
  private final GoodsListFilterDialog dialog;

  private GoodsFilterScrollFinishListener(GoodsListFilterDialog dialog) {
    this.dialog = dialog;
  }

  public static SwipeBackLayout.ScrollFinishListener create(GoodsListFilterDialog dialog) {
    return new GoodsFilterScrollFinishListener(dialog);
  }

  @Override
  public void onScrollFinish(boolean finish) {
    dialog.handleScrollFinish(finish);
  }
}

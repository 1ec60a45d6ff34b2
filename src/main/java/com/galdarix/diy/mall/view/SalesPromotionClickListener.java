package com.galdarix.diy.mall.view;

import android.view.View;

/**
 * Routes clicks in the promotion popup to one handler method.
 */
final class SalesPromotionClickListener  implements View.OnClickListener {
  private final SalesPromotionPopupWindow window;

  private SalesPromotionClickListener(SalesPromotionPopupWindow window) {
    this.window = window;
  }

  public static View.OnClickListener create(SalesPromotionPopupWindow window) {
    return new SalesPromotionClickListener(window);
  }

  @Override
  public void onClick(View v) {
    // The clicked view is passed on so the handler can tell the source apart.
    window.handlePopupClick(v);
  }
}

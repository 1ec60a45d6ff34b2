/*
 * Holds the popup it was made for and ignores the clicked view, so whichever view it is set on
 * closes that same popup; instances come only from create.
 */
package com.galdarix.diy.mall.view;

import android.view.View;

/**
 * Closes the promotion popup when its close button is clicked.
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
    window.dismiss();
  }
}

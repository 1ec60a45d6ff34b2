package com.galdarix.diy.mall.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sends touches on the promotion popup to the window's handler.
 */
final class SalesPromotionTouchListener  implements View.OnTouchListener {
  private final SalesPromotionPopupWindow window;

  private SalesPromotionTouchListener(SalesPromotionPopupWindow window) {
    this.window = window;
  }

  public static View.OnTouchListener create(SalesPromotionPopupWindow window) {
    return new SalesPromotionTouchListener(window);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Returning true here consumes the event before other handling.
    return window.handlePopupTouch(v, event);
  }
}

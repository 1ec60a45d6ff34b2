/*
 * Holds the popup it was made for; the touched view is ignored and only the event's action decides
 * the outcome.
 */
package com.galdarix.diy.mall.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the promotion popup on a touch outside it.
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
    // Only ACTION_OUTSIDE returns true and consumes the event; every other action returns false
    // and goes on to normal handling.
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      window.dismiss();
      return true;
    }
    return false;
  }
}

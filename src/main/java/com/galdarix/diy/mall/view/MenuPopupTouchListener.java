package com.galdarix.diy.mall.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the menu popup on a touch outside it.
 */
final class MenuPopupTouchListener  implements View.OnTouchListener {
  private final MenuPopupWindow window;

  private MenuPopupTouchListener(MenuPopupWindow window) {
    this.window = window;
  }

  public static View.OnTouchListener create(MenuPopupWindow window) {
    return new MenuPopupTouchListener(window);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only an outside touch is consumed.
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      window.dismiss();
      return true;
    }
    return false;
  }
}

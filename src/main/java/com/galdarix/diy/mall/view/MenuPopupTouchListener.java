package com.galdarix.diy.mall.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes touch events on the menu popup to the window's handler.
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
    // The handler's return value decides whether the touch is consumed.
    return window.handlePopupTouch(v, event);
  }
}

package com.galdarix.diy.mall.ui.shoppingcart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the activity's open swipe row on any touch; it returns false, so the list still handles
 * the touch as usual.
 */
final class CartTouchListener implements View.OnTouchListener {
  private final ShoppingCartActivity activity;

  private CartTouchListener(ShoppingCartActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(ShoppingCartActivity activity) {
    return new CartTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (activity.openedLayouts.size() != 0) {
      activity.adapter.clearOpenedLayouts();
    }
    return false;
  }
}

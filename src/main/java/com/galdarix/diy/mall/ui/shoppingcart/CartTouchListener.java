package com.galdarix.diy.mall.ui.shoppingcart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Routes touch events to the activity; the returned boolean decides whether the event counts as
 * consumed.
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
    return ShoppingCartActivity.handleCartTouch(activity, view, event);
  }
}

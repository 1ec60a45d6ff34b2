package com.galdarix.diy.mall.ui.shoppingcart;

import android.content.Intent;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Rx subscriber callback that handles each event, cast to BusEvent, as the activity's
 * subscribeCartEvents does: an Intent only closes an open swipe row, or else is started.
 */
final class CartResponseAction implements Action1 {
  private final ShoppingCartActivity activity;

  private CartResponseAction(ShoppingCartActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ShoppingCartActivity activity) {
    return new CartResponseAction(activity);
  }

  @Override
  public void call(Object event) {
    if (((BusEvent) event).getData() instanceof Intent) {
      if (activity.openedLayouts.size() != 0) {
        activity.adapter.clearOpenedLayouts();
      } else {
        activity.startActivity((Intent) ((BusEvent) event).getData());
      }
    }
  }
}

package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Rx subscriber callback that forwards each event, cast to BusEvent, to the activity's static
 * response handler.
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
    ShoppingCartActivity.handleCartResponse(activity, (BusEvent) event);
  }
}

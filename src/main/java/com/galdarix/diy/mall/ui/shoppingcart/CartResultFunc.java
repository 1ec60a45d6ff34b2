package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Adapts an Rx event stream to the activity's static result handler, casting each item to
 * BusEvent.
 */
final class CartResultFunc implements Func1 {
  private final ShoppingCartActivity activity;

  private CartResultFunc(ShoppingCartActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(ShoppingCartActivity activity) {
    return new CartResultFunc(activity);
  }

  @Override
  public Object call(Object event) {
    // Any item that is not a BusEvent throws ClassCastException here.
    return ShoppingCartActivity.handleCartResult(activity, (BusEvent) event);
  }
}

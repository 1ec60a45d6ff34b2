package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Rx filter that passes only events matching the activity's class, casting each item to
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
    return ((BusEvent) event).matches(activity.getClass());
  }
}

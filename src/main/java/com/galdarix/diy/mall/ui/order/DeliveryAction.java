/*
 * Success callback for the delivery-confirmation request. It keeps the row position and forwards
 * the JsonPathReader result to the presenter, which reads the item at $.data and the message at
 * $.msg for that row.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class DeliveryAction implements Action1 {
  private final MyOrderPresenter presenter;

  private final int position;

  private DeliveryAction(MyOrderPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static Action1 create(MyOrderPresenter presenter, int position) {
    return new DeliveryAction(presenter, position);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onDeliveryConfirmed(presenter, position, (JsonPathReader) o);
  }
}

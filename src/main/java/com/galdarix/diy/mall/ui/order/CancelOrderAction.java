/*
 * Success callback for the cancel-order request. It is built per call with the row position, so
 * the result reaches that row. The emitted value must be a JsonPathReader, which the presenter
 * reads for the updated item and message.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class CancelOrderAction implements Action1 {
  private final MyOrderPresenter presenter;

  private final int position;

  private CancelOrderAction(MyOrderPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static Action1 create(MyOrderPresenter presenter, int position) {
    return new CancelOrderAction(presenter, position);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onOrderCancelled(presenter, position, (JsonPathReader) o);
  }
}

/*
 * Map step of the page-load chain: it casts each response to JsonPathReader and returns the
 * flattened list of order items built by the presenter's toOrderItems.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class OrderListMapFunc implements Func1 {
  private final MyOrderPresenter presenter;

  private OrderListMapFunc(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(MyOrderPresenter presenter) {
    return new OrderListMapFunc(presenter);
  }

  @Override public Object call(Object o) {
    return MyOrderPresenter.toOrderItems(presenter, (JsonPathReader) o);
  }
}

/*
 * Rx mapping step that emits the result of OrderDetailPresenter.parseOrderInfo for each
 * JsonPathReader response, supplying the presenter and the order id captured at creation.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class PresenterIdMapper implements Func1 {
  private final OrderDetailPresenter presenter;

  /**
   * Fixed per mapper, so one mapper serves one order.
   */
  private final String orderId;

  private PresenterIdMapper(OrderDetailPresenter presenter, String orderId) {
    this.presenter = presenter;
    this.orderId = orderId;
  }

  @Override
  public Object call(Object obj) {
    return OrderDetailPresenter.parseOrderInfo(presenter, orderId, (JsonPathReader) obj);
  }

  public static Func1 create(OrderDetailPresenter presenter, String orderId) {
    return new PresenterIdMapper(presenter, orderId);
  }
}

/*
 * Success callback for the page-load request. It casts the mapped value to a raw List and hands it
 * to the presenter, which shows it in the view.
 */
package com.galdarix.diy.mall.ui.order;

import java.util.List;

import rx.functions.Action1;

final class OrderListAction implements Action1 {
  private final MyOrderPresenter presenter;

  private OrderListAction(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new OrderListAction(presenter);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onOrdersLoaded(presenter, (List) o);
  }
}

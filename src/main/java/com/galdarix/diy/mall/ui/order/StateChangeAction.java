/*
 * Success callback for the refuse-design request, with the row position fixed at creation. It
 * passes the JsonPathReader result to onDesignRefused, which reads the item at $.data and the
 * message at $.msg.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class StateChangeAction implements Action1 {
  private final MyOrderPresenter presenter;

  private final int position;

  private StateChangeAction(MyOrderPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static Action1 create(MyOrderPresenter presenter, int position) {
    return new StateChangeAction(presenter, position);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onDesignRefused(presenter, position, (JsonPathReader) o);
  }
}

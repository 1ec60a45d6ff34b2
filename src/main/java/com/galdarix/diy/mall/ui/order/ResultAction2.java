/*
 * Event callback that casts each emitted value to BusEvent and hands it, together with the held
 * activity, to MyOrderActivity.handleEvent.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class ResultAction2 implements Action1 {
  private final MyOrderActivity activity;

  private ResultAction2(MyOrderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyOrderActivity activity) {
    return new ResultAction2(activity);
  }

  @Override public void call(Object o) {
    MyOrderActivity.handleEvent(activity, (BusEvent) o);
  }
}

/*
 * Maps each BusEvent to a Boolean that says whether the event targets the held activity's runtime
 * class, as reported by BusEvent.isTarget.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class ResultMapFunc implements Func1 {
  private final MyOrderActivity activity;

  private ResultMapFunc(MyOrderActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(MyOrderActivity activity) {
    return new ResultMapFunc(activity);
  }

  @Override public Object call(Object o) {
    return ((BusEvent) o).isTarget(activity.getClass());
  }
}

package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Filter step: emits whether a BusEvent is aimed at the activity's class.
 */
final class AfterSaleResultMapper implements Func1 {
  private final AfterSaleActivity activity;

  private AfterSaleResultMapper(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(AfterSaleActivity activity) {
    return new AfterSaleResultMapper(activity);
  }

  @Override
  public Object call(Object event) {
    return ((BusEvent) event).isTarget(activity.getClass());
  }
}

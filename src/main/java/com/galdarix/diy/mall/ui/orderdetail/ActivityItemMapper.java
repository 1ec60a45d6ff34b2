package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Rx filter step that emits whether each BusEvent is aimed at the activity's class.
 */
final class ActivityItemMapper implements Func1 {
  private final OrderDetailActivity activity;

  private ActivityItemMapper(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object obj) {
    // The cast fails with ClassCastException if the stream emits anything other than a BusEvent.
    return ((BusEvent) obj).isTarget(activity.getClass());
  }

  public static Func1 create(OrderDetailActivity activity) {
    return new ActivityItemMapper(activity);
  }
}

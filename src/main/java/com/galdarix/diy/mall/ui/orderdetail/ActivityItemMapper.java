package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Rx mapper that passes each BusEvent to the activity and emits the activity's result.
 */
final class ActivityItemMapper implements Func1 {
  private final OrderDetailActivity activity;

  private ActivityItemMapper(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object obj) {
    // The cast fails with ClassCastException if the stream emits anything other than a BusEvent.
    return OrderDetailActivity.access$3800(activity, (BusEvent) obj);
  }

  public static Func1 create(OrderDetailActivity activity) {
    return new ActivityItemMapper(activity);
  }
}

package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Filter step: emits whether each BusEvent is aimed at the held activity's class.
 */
final class OrderCommentResultFunc implements Func1 {
  private final OrderCommentActivity activity;

  private OrderCommentResultFunc(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderCommentActivity orderCommentActivity) {
    return new OrderCommentResultFunc(orderCommentActivity);
  }

  @Override
  public Object call(Object arg0) {
    // A non-BusEvent item throws ClassCastException.
    return ((BusEvent) arg0).isTarget(activity.getClass());
  }
}

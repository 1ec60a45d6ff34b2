package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.PicAddEvent;

import rx.functions.Func1;

/**
 * Filter step: emits whether a PicAddEvent is aimed at the activity's class. Inputs of any other
 * type fail the cast.
 */
final class OrderCommentResponseMapper implements Func1 {
  private final OrderCommentActivity activity;

  private OrderCommentResponseMapper(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderCommentActivity activity) {
    return new OrderCommentResponseMapper(activity);
  }

  @Override
  public Object call(Object event) {
    return ((PicAddEvent) event).isTarget(activity.getClass());
  }
}

/*
 * Returns the Boolean from isTarget, called with the runtime class of the activity passed to
 * create, so a subclass instance is matched by its own class. Inputs that are not
 * ActivityLaunchEvents throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.ActivityLaunchEvent;

import rx.functions.Func1;

/**
 * Filter step: emits whether an ActivityLaunchEvent is aimed at the activity's class.
 */
final class OrderCommentPayloadMapper implements Func1 {
  private final OrderCommentActivity activity;

  private OrderCommentPayloadMapper(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderCommentActivity activity) {
    return new OrderCommentPayloadMapper(activity);
  }

  @Override
  public Object call(Object event) {
    return ((ActivityLaunchEvent) event).isTarget(activity.getClass());
  }
}

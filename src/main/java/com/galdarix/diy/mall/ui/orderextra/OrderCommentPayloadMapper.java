package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.ActivityLaunchEvent;

import rx.functions.Func1;

/**
 * Turns an ActivityLaunchEvent into whatever getStartActivityPayload returns for the next stage.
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
    return activity.getStartActivityPayload( (ActivityLaunchEvent) event);
  }
}

package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.ActivityLaunchEvent;

import rx.functions.Action1;

/**
 * Passes an ActivityLaunchEvent to onStartActivity. The upstream value must really be that type,
 * not the mapped payload.
 */
final class OrderCommentPayloadAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentPayloadAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentPayloadAction(activity);
  }

  @Override
  public void call(Object payload) {
    activity.onStartActivity((ActivityLaunchEvent) payload);
  }
}

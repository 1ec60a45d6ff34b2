package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.PicAddEvent;

import rx.functions.Action1;

/**
 * Removes the picture a PicAddEvent names through removeImage. The upstream value must still be a
 * PicAddEvent.
 */
final class OrderCommentResponseAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentResponseAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentResponseAction(activity);
  }

  @Override
  public void call(Object event) {
    activity.removeImage(((PicAddEvent) event).getType(), ((PicAddEvent) event).getPosition());
  }
}

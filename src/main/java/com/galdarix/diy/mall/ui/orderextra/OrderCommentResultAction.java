package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Submits the comment a bus event carries through OrderCommentActivity.submitComment; other
 * payloads are ignored. Any event that is not a BusEvent fails the cast.
 */
final class OrderCommentResultAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentResultAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentResultAction(activity);
  }

  @Override
  public void call(Object event) {
    if (((BusEvent) event).getData() instanceof OrderCommentActivity.CommentData) {
      activity.submitComment((OrderCommentActivity.CommentData) ((BusEvent) event).getData());
    }
  }
}

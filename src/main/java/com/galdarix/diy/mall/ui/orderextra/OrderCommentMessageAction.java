/*
 * Passes each emitted String to OrderCommentActivity.onShowMessage. Any input that is not a String
 * fails the cast before the activity is reached.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class OrderCommentMessageAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentMessageAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentMessageAction(activity);
  }

  @Override
  public void call(Object msg) {
    activity.onShowMessage((String) msg);
  }
}

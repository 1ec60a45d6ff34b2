/*
 * Error callback that routes each Throwable to OrderCommentActivity.onStartActivityFailed. The
 * input must be a Throwable, or the cast throws.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class OrderCommentErrorAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentErrorAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentErrorAction(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onStartActivityFailed((Throwable) throwable);
  }
}

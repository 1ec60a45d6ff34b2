/*
 * Error callback that passes each Throwable to OrderCommentActivity.onError, using the activity
 * given to create. Inputs that are not Throwables fail the cast.
 */
package com.galdarix.diy.mall.ui.orderextra;

import rx.functions.Action1;

final class OrderCommentFailureAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentFailureAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentFailureAction(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onError((Throwable) throwable);
  }
}

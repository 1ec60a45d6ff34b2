package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.PicAddEvent;

import rx.functions.Func1;

/**
 * Maps a PicAddEvent through mapPicAddEvent. Inputs of any other type fail the cast.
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
    return activity.mapPicAddEvent( (PicAddEvent) event);
  }
}

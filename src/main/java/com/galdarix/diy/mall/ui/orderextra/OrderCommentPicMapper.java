package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.view.holder.CommentPicHolder;

import rx.functions.Func1;

/**
 * Filter step: emits whether a picture click event is aimed at the activity's class.
 */
final class OrderCommentPicMapper implements Func1 {
  private final OrderCommentActivity activity;

  private OrderCommentPicMapper(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderCommentActivity activity) {
    return new OrderCommentPicMapper(activity);
  }

  @Override
  public Object call(Object item) {
    return ((CommentPicHolder.PicClickEvent) item).isTarget(activity.getClass());
  }
}

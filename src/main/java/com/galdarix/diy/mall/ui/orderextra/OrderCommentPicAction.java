package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.view.holder.CommentPicHolder;

import rx.functions.Action1;

/**
 * Opens the pictures each CommentPicHolder.PicClickEvent names through showCommentImage. Any other
 * element type fails the cast.
 */
final class OrderCommentPicAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentPicAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentPicAction(activity);
  }

  @Override
  public void call(Object item) {
    activity.showCommentImage(((CommentPicHolder.PicClickEvent) item).getType(),
        ((CommentPicHolder.PicClickEvent) item).getPosition());
  }
}

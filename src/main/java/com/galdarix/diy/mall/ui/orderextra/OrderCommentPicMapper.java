package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.view.holder.CommentPicHolder;

import rx.functions.Func1;

/**
 * Turns a picture item into the value prepareUploadItem returns, ahead of the upload.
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
    return activity.prepareUploadItem( (CommentPicHolder.PicItem) item);
  }
}

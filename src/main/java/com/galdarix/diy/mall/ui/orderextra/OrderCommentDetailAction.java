/*
 * Binds one detail item and its text at create, then passes both to
 * OrderCommentActivity.appendComment along with each emitted Object[].
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.mall.data.model.MyOrderModel;

import rx.functions.Action1;

final class OrderCommentDetailAction implements Action1 {
  private final OrderCommentActivity activity;

  private final MyOrderModel.OrderItem.DetailItem detailItem;

  private final String text;

  private OrderCommentDetailAction(OrderCommentActivity activity,
      MyOrderModel.OrderItem.DetailItem detailItem, String text) {
    this.activity = activity;
    this.detailItem = detailItem;
    this.text = text;
  }

  public static Action1 create(OrderCommentActivity activity, MyOrderModel.OrderItem.DetailItem detailItem,
      String text) {
    return new OrderCommentDetailAction(activity, detailItem, text);
  }

  @Override
  public void call(Object event) {
    // The upstream value must be an Object[]; any other type fails the cast before appendComment
    // runs.
    activity.appendComment( detailItem,  text, (Object[]) event);
  }
}

/*
 * Map step that keeps the OrderCommentActivity passed to create. Its call casts the input to
 * JsonPathReader, so any other type throws ClassCastException, and it passes on mergeComments'
 * return value unchanged.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Merges a JsonPathReader response into the activity's rows using mergeComments.
 */
final class OrderCommentBodyMapper implements Func1 {
  private final OrderCommentActivity activity;

  private OrderCommentBodyMapper(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(OrderCommentActivity activity) {
    return new OrderCommentBodyMapper(activity);
  }

  @Override
  public Object call(Object event) {
    return activity.mergeComments((JsonPathReader) event);
  }
}

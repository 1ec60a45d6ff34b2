package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.event.ActionEvent;

import rx.functions.Func1;

/**
 * Rx filter step that emits whether each ActionEvent is aimed at the activity's class.
 */
final class ActivityOrderMapper implements Func1 {
  private final OrderDetailActivity activity;

  private ActivityOrderMapper(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object obj) {
    // Any value that is not an ActionEvent throws ClassCastException here and becomes an error in
    // the stream.
    return ((ActionEvent) obj).isTarget(activity.getClass());
  }

  public static Func1 create(OrderDetailActivity activity) {
    return new ActivityOrderMapper(activity);
  }
}

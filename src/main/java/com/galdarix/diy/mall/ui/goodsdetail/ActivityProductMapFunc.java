/*
 * RxJava Func1 that casts its input to BusEvent and returns the value produced by
 * GoodsDetailActivity.access$4500. A wrong input type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Func1;

final class ActivityProductMapFunc implements Func1 {
  private final GoodsDetailActivity activity;

  private ActivityProductMapFunc(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(GoodsDetailActivity activity) {
    return new ActivityProductMapFunc(activity);
  }

  @Override
  public Object call(Object p1) {
    return GoodsDetailActivity.access$4500(activity, (com.galdarix.diy.event.BusEvent) p1);
  }
}

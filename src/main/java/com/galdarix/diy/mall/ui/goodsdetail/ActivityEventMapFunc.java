/*
 * RxJava Func1 that casts its input to DetailEvent and returns the result of
 * GoodsDetailActivity.access$3900 unchanged. A non-DetailEvent input throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Func1;

final class ActivityEventMapFunc implements Func1 {
  private final GoodsDetailActivity activity;

  private ActivityEventMapFunc(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(GoodsDetailActivity activity) {
    return new ActivityEventMapFunc(activity);
  }

  @Override
  public Object call(Object p1) {
    return GoodsDetailActivity.access$3900(activity, (com.galdarix.diy.event.DetailEvent) p1);
  }
}

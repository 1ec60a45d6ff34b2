/*
 * RxJava Func1 that casts its input to BusEvent and returns whatever
 * GoodsDetailActivity.access$3800 yields for it. Other input types throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Func1;

final class ActivityProductMapFunc2 implements Func1 {
  private final GoodsDetailActivity activity;

  private ActivityProductMapFunc2(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(GoodsDetailActivity activity) {
    return new ActivityProductMapFunc2(activity);
  }

  @Override
  public Object call(Object p1) {
    return GoodsDetailActivity.access$3800(activity, (com.galdarix.diy.event.BusEvent) p1);
  }
}

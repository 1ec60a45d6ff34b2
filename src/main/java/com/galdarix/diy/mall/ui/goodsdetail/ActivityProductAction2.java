/*
 * RxJava Action1 that casts each item to BusEvent and passes it to
 * GoodsDetailActivity.access$3200. A non-BusEvent item throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class ActivityProductAction2 implements Action1 {
  private final GoodsDetailActivity activity;

  private ActivityProductAction2(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GoodsDetailActivity activity) {
    return new ActivityProductAction2(activity);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailActivity.access$3200(activity, (com.galdarix.diy.event.BusEvent) p1);
  }
}

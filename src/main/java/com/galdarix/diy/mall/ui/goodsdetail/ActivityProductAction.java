/*
 * RxJava Action1 that casts each emitted object to BusEvent and hands it to
 * GoodsDetailActivity.access$4300. Any other item type fails the cast with ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class ActivityProductAction implements Action1 {
  private final GoodsDetailActivity activity;

  private ActivityProductAction(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GoodsDetailActivity activity) {
    return new ActivityProductAction(activity);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailActivity.access$4300(activity, (com.galdarix.diy.event.BusEvent) p1);
  }
}

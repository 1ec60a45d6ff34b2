/*
 * RxJava Action1 that casts each emitted object to DetailEvent and passes it to
 * GoodsDetailActivity.access$3300. An item of any other type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class ActivityEventAction implements Action1 {
  private final GoodsDetailActivity activity;

  private ActivityEventAction(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GoodsDetailActivity activity) {
    return new ActivityEventAction(activity);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailActivity.access$3300(activity, (com.galdarix.diy.event.DetailEvent) p1);
  }
}

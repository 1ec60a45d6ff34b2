/*
 * RxJava Action1 that casts each item to String and passes it to GoodsDetailPresenter.access$2900.
 * A non-String item throws ClassCastException; a null item passes through.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterStringAction2 implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterStringAction2(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterStringAction2(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$2900(presenter, (java.lang.String) p1);
  }
}

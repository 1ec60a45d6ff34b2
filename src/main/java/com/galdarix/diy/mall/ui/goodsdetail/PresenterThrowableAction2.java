/*
 * RxJava Action1 that casts each item to Throwable and forwards it to
 * GoodsDetailPresenter.access$4400. A wrong item type fails with ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterThrowableAction2 implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterThrowableAction2(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterThrowableAction2(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$4400(presenter, (java.lang.Throwable) p1);
  }
}

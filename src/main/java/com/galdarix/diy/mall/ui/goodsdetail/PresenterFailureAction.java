/*
 * RxJava Action1 that casts each emitted object to Throwable and forwards it to
 * GoodsDetailPresenter.access$4300. A wrong item type fails with ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterFailureAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterFailureAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterFailureAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$4300(presenter, (java.lang.Throwable) p1);
  }
}

/*
 * RxJava Action1 that casts each emitted object to Throwable and forwards it to
 * GoodsDetailPresenter.access$4100. A non-Throwable item throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterRetryErrorAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterRetryErrorAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterRetryErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$4100(presenter, (java.lang.Throwable) p1);
  }
}

/*
 * RxJava Action1 that casts each item to Throwable and passes it to
 * GoodsDetailPresenter.access$3000. Any other type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterErrorAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$3000(presenter, (java.lang.Throwable) p1);
  }
}

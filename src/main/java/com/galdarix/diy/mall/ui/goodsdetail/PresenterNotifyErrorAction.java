/*
 * RxJava Action1 that casts each item to Throwable and passes it to
 * GoodsDetailPresenter.access$4200. Items of another type throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterNotifyErrorAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterNotifyErrorAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterNotifyErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$4200(presenter, (java.lang.Throwable) p1);
  }
}

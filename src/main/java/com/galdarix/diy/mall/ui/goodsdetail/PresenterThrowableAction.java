/*
 * Rx Action1 that casts each emitted value to Throwable and forwards it, with the stored
 * presenter, to a static presenter method; other types throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterThrowableAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterThrowableAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterThrowableAction(presenter);
  }

  @Override
  public void call(Object value) {
    GoodsDetailPresenter.access$3500(presenter, (Throwable) value);
  }
}

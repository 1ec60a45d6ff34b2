/*
 * RxJava Action1 that casts each item to Throwable and passes it to
 * GoodsDetailPresenter.access$4000. An item of another type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterCancelAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterCancelAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterCancelAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$4000(presenter, (java.lang.Throwable) p1);
  }
}

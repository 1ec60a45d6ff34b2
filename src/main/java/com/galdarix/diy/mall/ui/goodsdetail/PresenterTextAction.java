/*
 * RxJava Action1 that casts each item to String and hands it to GoodsDetailPresenter.access$3700.
 * Other item types throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterTextAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterTextAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterTextAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$3700(presenter, (java.lang.String) p1);
  }
}

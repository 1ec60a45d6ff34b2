/*
 * RxJava Action1 that casts each emitted object to JsonPathReader and hands it to
 * GoodsDetailPresenter.access$3900. Other types fail the cast with ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterDataAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterDataAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterDataAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$3900(presenter, (com.galdarix.diy.util.JsonPathReader) p1);
  }
}

/*
 * RxJava Action1 that casts each item to JsonPathReader and passes it to
 * GoodsDetailPresenter.access$3300. A wrong item type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterItemAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterItemAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterItemAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$3300(presenter, (com.galdarix.diy.util.JsonPathReader) p1);
  }
}

/*
 * RxJava Action1 that casts each item to a raw List and hands it to
 * GoodsDetailPresenter.access$3100. Element types are not checked here, only that the item is a
 * List.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import java.util.List;

import rx.functions.Action1;

final class PresenterListAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterListAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterListAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$3100(presenter, (List) p1);
  }
}

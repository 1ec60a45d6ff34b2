/*
 * RxJava Action1 that casts each item to JsonPathReader and forwards it to
 * GoodsDetailPresenter.access$2700. A non-JsonPathReader item throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterEntryAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterEntryAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterEntryAction(presenter);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailPresenter.access$2700(presenter, (com.galdarix.diy.util.JsonPathReader) p1);
  }
}

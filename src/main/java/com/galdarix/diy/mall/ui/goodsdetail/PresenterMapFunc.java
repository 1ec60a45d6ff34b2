/*
 * RxJava Func1 that casts its input to JsonPathReader and returns the result of
 * GoodsDetailPresenter.access$3600 unchanged. Other input types throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Func1;

final class PresenterMapFunc implements Func1 {
  private final GoodsDetailPresenter presenter;

  private PresenterMapFunc(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(GoodsDetailPresenter presenter) {
    return new PresenterMapFunc(presenter);
  }

  @Override
  public Object call(Object p1) {
    return GoodsDetailPresenter.access$3600(presenter, (com.galdarix.diy.util.JsonPathReader) p1);
  }
}

/*
 * Rx Action1 that casts each emitted value to String and passes it with the stored presenter to a
 * static presenter method; other types throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class PresenterStringAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private PresenterStringAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsDetailPresenter presenter) {
    return new PresenterStringAction(presenter);
  }

  @Override
  public void call(Object value) {
    GoodsDetailPresenter.access$3400(presenter, (String) value);
  }
}

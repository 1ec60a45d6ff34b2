/*
 * Adapts an RxJava Action1 error callback so that each Throwable it receives is forwarded to the
 * presenter's onGoodsLoadError.
 */
package com.galdarix.diy.mall.ui.goodslist;

import rx.functions.Action1;

final class GoodsLoadErrorAction implements Action1 {
  private final GoodsListPresenter presenter;

  private GoodsLoadErrorAction(GoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsListPresenter presenter) {
    return new GoodsLoadErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable argument fails this cast with a ClassCastException.
    presenter.onGoodsLoadError((Throwable) o);
  }
}

/*
 * Adapts an RxJava error callback: each Throwable it receives is cast and passed, with the
 * presenter captured at creation, to GoodsDetailPresenter.access$3800.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class GoodsDetailErrorAction implements Action1 {

  private final GoodsDetailPresenter presenter;

  private GoodsDetailErrorAction(final GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final GoodsDetailPresenter presenter) {
    return new GoodsDetailErrorAction(presenter);
  }

  @Override
  public void call(final Object arg) {
    GoodsDetailPresenter.access$3800(presenter, (Throwable) arg);
  }
}

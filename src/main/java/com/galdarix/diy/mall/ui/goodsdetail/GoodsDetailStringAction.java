/*
 * Adapts an RxJava Action1 for string results. Each value is cast to String and handed to
 * GoodsDetailPresenter.access$3200, together with the presenter and the refresh flag fixed when
 * the action is created.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class GoodsDetailStringAction implements Action1 {

  private final GoodsDetailPresenter presenter;

  private final boolean refresh;

  private GoodsDetailStringAction(final GoodsDetailPresenter presenter, final boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(final GoodsDetailPresenter presenter, final boolean refresh) {
    return new GoodsDetailStringAction(presenter, refresh);
  }

  @Override
  public void call(final Object arg) {
    GoodsDetailPresenter.access$3200(presenter, refresh, (String) arg);
  }
}

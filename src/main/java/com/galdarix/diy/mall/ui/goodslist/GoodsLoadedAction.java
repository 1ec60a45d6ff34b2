/*
 * Adapts an RxJava Action1 callback so that each emitted item is passed to the presenter's
 * onGoodsLoaded as a List.
 */
package com.galdarix.diy.mall.ui.goodslist;

import java.util.List;

import rx.functions.Action1;

final class GoodsLoadedAction implements Action1 {
  private final GoodsListPresenter presenter;

  private GoodsLoadedAction(GoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GoodsListPresenter presenter) {
    return new GoodsLoadedAction(presenter);
  }

  @Override
  public void call(Object o) {
    // A non-List emission fails this cast with a ClassCastException.
    presenter.onGoodsLoaded((List) o);
  }
}

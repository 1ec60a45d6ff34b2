/*
 * RxJava Action1 that casts each item to ActionEvent and passes it to
 * GoodsDetailProductFragment.access$3200. An item of another type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class FragmentHeaderAction implements Action1 {
  private final GoodsDetailProductFragment fragment;

  private FragmentHeaderAction(GoodsDetailProductFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GoodsDetailProductFragment fragment) {
    return new FragmentHeaderAction(fragment);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailProductFragment.access$3200(fragment, (com.galdarix.diy.event.ActionEvent) p1);
  }
}

/*
 * RxJava Action1 that casts each emitted object to BusEvent and hands it to
 * GoodsDetailProductFragment.access$3100. Any other type fails the cast with ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Action1;

final class FragmentProductAction implements Action1 {
  private final GoodsDetailProductFragment fragment;

  private FragmentProductAction(GoodsDetailProductFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GoodsDetailProductFragment fragment) {
    return new FragmentProductAction(fragment);
  }

  @Override
  public void call(Object p1) {
    GoodsDetailProductFragment.access$3100(fragment, (com.galdarix.diy.event.BusEvent) p1);
  }
}

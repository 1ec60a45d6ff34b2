/*
 * RxJava Func1 that casts its input to BusEvent and returns whatever
 * GoodsDetailProductFragment.access$3400 yields for it. Non-BusEvent input throws
 * ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Func1;

final class FragmentProductMapFunc implements Func1 {
  private final GoodsDetailProductFragment fragment;

  private FragmentProductMapFunc(GoodsDetailProductFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(GoodsDetailProductFragment fragment) {
    return new FragmentProductMapFunc(fragment);
  }

  @Override
  public Object call(Object p1) {
    return GoodsDetailProductFragment.access$3400(fragment, (com.galdarix.diy.event.BusEvent) p1);
  }
}

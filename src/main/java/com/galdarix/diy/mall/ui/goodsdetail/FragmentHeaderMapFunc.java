/*
 * RxJava Func1 that casts its input to ActionEvent and returns the result of
 * GoodsDetailProductFragment.access$3500. A wrong input type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import rx.functions.Func1;

final class FragmentHeaderMapFunc implements Func1 {
  private final GoodsDetailProductFragment fragment;

  private FragmentHeaderMapFunc(GoodsDetailProductFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(GoodsDetailProductFragment fragment) {
    return new FragmentHeaderMapFunc(fragment);
  }

  @Override
  public Object call(Object p1) {
    return GoodsDetailProductFragment.access$3500(fragment, (com.galdarix.diy.event.ActionEvent) p1);
  }
}

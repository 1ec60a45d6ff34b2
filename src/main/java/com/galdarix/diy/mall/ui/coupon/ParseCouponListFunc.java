/*
 * Maps a JsonPathReader to the coupon list at $.data.result, typed through ParseCouponListTypeRef;
 * the cast throws ClassCastException if the input is any other type.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class ParseCouponListFunc implements Func1 {
  private final CouponPresenter presenter;

  private ParseCouponListFunc(CouponPresenter presenter) {

    this.presenter = presenter;
  }

  public static Func1 create(CouponPresenter presenter) {
    return new ParseCouponListFunc(presenter);
  }

  @Override
  public Object call(Object reader) {
    JsonPathReader jsonPath = (JsonPathReader) reader;
    return jsonPath.read("$.data.result", new ParseCouponListTypeRef(presenter));
  }
}

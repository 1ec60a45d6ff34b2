/*
 * Rx mapping step that feeds each JsonPathReader response and the bound presenter to
 * OrderDetailPresenter.parseCouponList and emits the result.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class PresenterTransformMapper implements Func1 {
  private final OrderDetailPresenter presenter;

  private PresenterTransformMapper(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object call(Object obj) {
    // Input that is not a reader throws ClassCastException before parsing starts.
    return OrderDetailPresenter.parseCouponList(presenter, (JsonPathReader) obj);
  }

  public static Func1 create(OrderDetailPresenter presenter) {
    return new PresenterTransformMapper(presenter);
  }
}

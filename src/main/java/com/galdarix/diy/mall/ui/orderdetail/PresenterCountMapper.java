/*
 * Rx mapping step that turns each JsonPathReader response into the result of
 * OrderDetailPresenter.parseAddressList, passing the captured presenter because that helper is
 * static.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class PresenterCountMapper implements Func1 {
  private final OrderDetailPresenter presenter;

  private PresenterCountMapper(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object call(Object obj) {
    // Input that is not a reader throws ClassCastException.
    return OrderDetailPresenter.parseAddressList(presenter, (JsonPathReader) obj);
  }

  public static Func1 create(OrderDetailPresenter presenter) {
    return new PresenterCountMapper(presenter);
  }
}

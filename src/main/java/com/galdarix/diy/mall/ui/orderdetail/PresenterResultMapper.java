/*
 * Stateless Rx mapping step that converts each JsonPathReader response with the static
 * OrderDetailPresenter.readDefaultInvoice; because it needs no presenter, it is a shared
 * singleton.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class PresenterResultMapper implements Func1 {
  private static final PresenterResultMapper INSTANCE = new PresenterResultMapper();

  private PresenterResultMapper() {}

  @Override
  public Object call(Object obj) {
    return OrderDetailPresenter.readDefaultInvoice((JsonPathReader) obj);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}

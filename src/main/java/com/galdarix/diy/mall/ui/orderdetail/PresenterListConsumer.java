/*
 * Rx subscriber action that passes each emitted List, unchecked and raw, to the presenter's
 * containerView.getCouponList.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import java.util.List;

import rx.functions.Action1;

final class PresenterListConsumer implements Action1 {
  private final OrderDetailPresenter presenter;

  private PresenterListConsumer(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object obj) {
    // Only that the value is a List is checked; element types are not verified here.
    presenter.containerView.getCouponList((List) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter) {
    return new PresenterListConsumer(presenter);
  }
}

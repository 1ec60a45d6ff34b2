/*
 * Rx subscriber action that forwards each parsed OrderInfo to the presenter's
 * containerView.showOrderInfo.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import rx.functions.Action1;

final class PresenterDetailConsumer implements Action1 {
  private final OrderDetailPresenter presenter;

  private PresenterDetailConsumer(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object obj) {
    // containerView is read at call time rather than at creation, so a later change to it is seen
    // here.
    presenter.containerView.showOrderInfo((OrderDetailPresenter.OrderInfo) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter) {
    return new PresenterDetailConsumer(presenter);
  }
}

/*
 * Rx error action bound to one presenter; every Throwable it receives is shown through that
 * presenter's containerView.handleMessage.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import rx.functions.Action1;

final class PresenterFailureConsumer implements Action1 {
  private final OrderDetailPresenter presenter;

  private PresenterFailureConsumer(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object obj) {
    // The view is read from the presenter on each call.
    presenter.containerView.handleMessage((Throwable) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter) {
    return new PresenterFailureConsumer(presenter);
  }
}

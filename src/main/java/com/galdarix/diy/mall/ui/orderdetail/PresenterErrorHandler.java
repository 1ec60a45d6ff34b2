/*
 * Rx error action in which each Throwable goes to containerView.handleMessage on the presenter
 * bound at creation, as in PresenterErrorConsumer.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import rx.functions.Action1;

final class PresenterErrorHandler implements Action1 {
  private final OrderDetailPresenter presenter;

  private PresenterErrorHandler(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object obj) {
    // Anything other than a Throwable fails the cast.
    presenter.containerView.handleMessage((Throwable) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter) {
    return new PresenterErrorHandler(presenter);
  }
}

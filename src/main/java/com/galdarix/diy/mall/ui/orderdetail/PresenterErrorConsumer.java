/*
 * Rx error action that passes each Throwable to the presenter's
 * containerView.handleMessage(Throwable).
 */
package com.galdarix.diy.mall.ui.orderdetail;

import rx.functions.Action1;

final class PresenterErrorConsumer implements Action1 {
  private final OrderDetailPresenter presenter;

  private PresenterErrorConsumer(OrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object obj) {
    // The view is looked up through the presenter on every call rather than captured.
    presenter.containerView.handleMessage((Throwable) obj);
  }

  public static Action1 create(OrderDetailPresenter presenter) {
    return new PresenterErrorConsumer(presenter);
  }
}

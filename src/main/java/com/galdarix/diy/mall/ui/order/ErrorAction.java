/*
 * Adapts an RxJava error callback to the presenter: the untyped argument is cast to Throwable and
 * passed with the stored presenter to MyOrderPresenter.onDeliveryError.
 */
package com.galdarix.diy.mall.ui.order;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  final private MyOrderPresenter presenter;

  private ErrorAction(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override public void call(Object throwable) {
    MyOrderPresenter.onDeliveryError(presenter, (Throwable) throwable);
  }
}

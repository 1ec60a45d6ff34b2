/*
 * Error callback for the delay-delivery request. It casts the value to Throwable and passes it to
 * the presenter's onDelayError, which forwards it to the view.
 */
package com.galdarix.diy.mall.ui.order;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final MyOrderPresenter presenter;

  private PresenterErrorAction(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onDelayError(presenter, (Throwable) o);
  }
}

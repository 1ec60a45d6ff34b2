/*
 * Error callback for the cancel-order request: it casts the emitted value to Throwable and hands
 * it to the presenter, which passes it on to the view's message handling.
 */
package com.galdarix.diy.mall.ui.order;

import rx.functions.Action1;

final class CancelErrorAction implements Action1 {
  private final MyOrderPresenter presenter;

  private CancelErrorAction(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new CancelErrorAction(presenter);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onCancelError(presenter, (Throwable) o);
  }
}

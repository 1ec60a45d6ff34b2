/*
 * Error callback for the refuse-design request; the Throwable goes to the presenter's
 * onRefuseError and from there to the view's handleMessage.
 */
package com.galdarix.diy.mall.ui.order;

import rx.functions.Action1;

final class PresenterErrorAction2 implements Action1 {
  private final MyOrderPresenter presenter;

  private PresenterErrorAction2(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new PresenterErrorAction2(presenter);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onRefuseError(presenter, (Throwable) o);
  }
}

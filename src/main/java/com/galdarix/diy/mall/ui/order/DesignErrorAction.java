/*
 * Error callback for the design-submission request. It casts the emitted value to Throwable and
 * hands it to the presenter, which forwards it to the view.
 */
package com.galdarix.diy.mall.ui.order;

import rx.functions.Action1;

final class DesignErrorAction implements Action1 {
  private final MyOrderPresenter presenter;

  private DesignErrorAction(MyOrderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MyOrderPresenter presenter) {
    return new DesignErrorAction(presenter);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onDesignError(presenter, (Throwable) o);
  }
}

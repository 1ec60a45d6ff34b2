/*
 * Success callback for the design-submission request, with the row position fixed at creation. The
 * presenter reads $.data.settleNo from the JsonPathReader result and gives it to the view with
 * that position.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class ConfirmDesignAction implements Action1 {
  private final MyOrderPresenter presenter;

  private final int position;

  private ConfirmDesignAction(MyOrderPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static Action1 create(MyOrderPresenter presenter, int position) {
    return new ConfirmDesignAction(presenter, position);
  }

  @Override public void call(Object o) {
    MyOrderPresenter.onDesignConfirmed(presenter, position, (JsonPathReader) o);
  }
}

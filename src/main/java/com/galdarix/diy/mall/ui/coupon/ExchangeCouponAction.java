/*
 * Handles a successful coupon exchange: casts the emitted value to String, shows it with flag
 * false, then tells the view to run its exchangeCoupon step.
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ExchangeCouponAction implements Action1 {
  private final CouponPresenter presenter;

  private ExchangeCouponAction(CouponPresenter presenter) {

    this.presenter = presenter;
  }

  public static Action1 create(CouponPresenter presenter) {
    return new ExchangeCouponAction(presenter);
  }

  @Override
  public void call(Object message) {
    presenter.view.handleMessage((String) message, false);
    presenter.view.exchangeCoupon();
  }
}

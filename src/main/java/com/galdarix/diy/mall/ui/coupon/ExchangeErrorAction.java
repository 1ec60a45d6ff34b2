/*
 * Error callback for exchangeCoupon: casts the failure to Throwable and passes it to the view's
 * handleMessage(Throwable) overload.
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ExchangeErrorAction implements Action1 {
  private final CouponPresenter presenter;

  private ExchangeErrorAction(CouponPresenter presenter) {

    this.presenter = presenter;
  }

  public static Action1 create(CouponPresenter presenter) {
    return new ExchangeErrorAction(presenter);
  }

  @Override
  public void call(Object cause) {
    presenter.view.handleMessage((Throwable) cause);
  }
}

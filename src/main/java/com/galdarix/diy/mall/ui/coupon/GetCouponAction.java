/*
 * Success callback for CouponPresenter.getCoupon: shows the emitted value, cast to String, with
 * flag false, then calls view.getCoupon with couponId, which holds the position argument getCoupon
 * was given.
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class GetCouponAction implements Action1 {
  private final CouponPresenter presenter;

  private final int couponId;

  private GetCouponAction(CouponPresenter presenter, int couponId) {

    this.presenter = presenter;
    this.couponId = couponId;
  }

  public static Action1 create(CouponPresenter presenter, int couponId) {
    return new GetCouponAction(presenter, couponId);
  }

  @Override
  public void call(Object message) {
    presenter.view.handleMessage((String) message, false);
    presenter.view.getCoupon(couponId);
  }
}

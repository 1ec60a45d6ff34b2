/*
 * Error callback for getCoupon: hands the Throwable to the view's handleMessage and, unlike the
 * success path, does not call view.getCoupon.
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ShowGetErrorAction implements Action1 {
  private final CouponPresenter presenter;

  private ShowGetErrorAction(CouponPresenter presenter) {

    this.presenter = presenter;
  }

  public static Action1 create(CouponPresenter presenter) {
    return new ShowGetErrorAction(presenter);
  }

  @Override
  public void call(Object cause) {
    presenter.view.handleMessage((Throwable) cause);
  }
}

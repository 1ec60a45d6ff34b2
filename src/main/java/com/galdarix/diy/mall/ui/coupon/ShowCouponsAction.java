/*
 * Success callback for loadCoupon: passes the parsed List<CouponModel> from ParseCouponsFunc to
 * view.showCouponList, the same view method the other list actions use.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;

import java.util.List;

import rx.functions.Action1;

final class ShowCouponsAction implements Action1 {

  private final CouponPresenter presenter;

  private ShowCouponsAction(CouponPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CouponPresenter presenter) {
    return new ShowCouponsAction(presenter);
  }

  @Override
  public void call(Object staff) {
    presenter.view.showCouponList((List<CouponModel>) staff);
  }
}

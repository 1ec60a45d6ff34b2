/*
 * Success callback for getCouponMineList: casts the marked coupon list to List<CouponModel> and
 * passes it to the view's showCouponList; any other value throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;

import java.util.List;

import rx.functions.Action1;

final class ShowCouponListAction implements Action1 {

  private final CouponPresenter presenter;

  private ShowCouponListAction(CouponPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CouponPresenter presenter) {
    return new ShowCouponListAction(presenter);
  }

  @Override
  public void call(Object staff) {
    presenter.view.showCouponList((List<CouponModel>) staff);
  }
}

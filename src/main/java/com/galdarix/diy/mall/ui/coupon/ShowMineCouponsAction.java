/*
 * Success callback for getMineAvailableEcouponList: casts the coupons normalized by
 * ParseMineCouponsFunc to List<CouponModel> and shows them through view.showCouponList.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;

import java.util.List;

import rx.functions.Action1;

final class ShowMineCouponsAction implements Action1 {

    private final CouponPresenter presenter;

    private ShowMineCouponsAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new ShowMineCouponsAction(presenter);
    }

    @Override
    public void call(Object staff) {
        presenter.view.showCouponList((List<CouponModel>) staff);
    }
}

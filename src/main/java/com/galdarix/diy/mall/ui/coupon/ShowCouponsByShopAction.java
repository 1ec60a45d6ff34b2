/*
 * Success callback for getCouponByShopAndUser: the list from ParseCouponsByShopFunc is cast to
 * List<CouponModel> and shown through view.showCouponList.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;

import java.util.List;

import rx.functions.Action1;

final class ShowCouponsByShopAction implements Action1 {
    private final CouponPresenter presenter;

    private ShowCouponsByShopAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new ShowCouponsByShopAction(presenter);
    }

    @Override
    public void call(Object staff) {
        presenter.view.showCouponList((List<CouponModel>) staff);
    }
}

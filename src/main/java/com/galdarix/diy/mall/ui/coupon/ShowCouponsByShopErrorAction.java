/*
 * Error callback for getCouponByShopAndUser: casts the failure to Throwable and reports it with
 * the view's handleMessage(Throwable).
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ShowCouponsByShopErrorAction implements Action1 {
    private final CouponPresenter presenter;

    private ShowCouponsByShopErrorAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new ShowCouponsByShopErrorAction(presenter);
    }

    @Override
    public void call(Object cause) {
        presenter.view.handleMessage((Throwable) cause);
    }
}

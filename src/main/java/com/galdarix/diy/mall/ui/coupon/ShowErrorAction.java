/*
 * Error callback for loadCoupon, covering failures from the repository call and from
 * ParseCouponsFunc alike, passed to view.handleMessage as a Throwable.
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {

    private final CouponPresenter presenter;

    private ShowErrorAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object cause) {
        presenter.view.handleMessage((Throwable) cause);
    }
}

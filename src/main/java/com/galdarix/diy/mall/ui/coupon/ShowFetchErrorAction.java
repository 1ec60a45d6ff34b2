/*
 * Error callback for getCouponMineList; a failure in either map step also arrives here and is
 * passed to view.handleMessage(Throwable).
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ShowFetchErrorAction implements Action1 {

    private final CouponPresenter presenter;

    private ShowFetchErrorAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new ShowFetchErrorAction(presenter);
    }

    @Override
    public void call(Object cause) {
        presenter.view.handleMessage((Throwable) cause);
    }
}

/*
 * Error callback for getMineAvailableEcouponList, including a failure raised while
 * ParseMineCouponsFunc reads or updates the list; passes the Throwable to view.handleMessage.
 */
package com.galdarix.diy.mall.ui.coupon;

import rx.functions.Action1;

final class ShowMineErrorAction implements Action1 {

    private final CouponPresenter presenter;

    private ShowMineErrorAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CouponPresenter presenter) {
        return new ShowMineErrorAction(presenter);
    }

    @Override
    public void call(Object cause) {
        presenter.view.handleMessage((Throwable) cause);
    }
}

/*
 * Finishes setting up a CouponPresenter after construction by calling attachView on it.
 */
package com.galdarix.diy.mall.ui.coupon;

import dagger.MembersInjector;

public final class CouponPresenterMembersInjector implements MembersInjector<CouponPresenter> {
    public CouponPresenterMembersInjector() {
    }

    public static MembersInjector<CouponPresenter> create() {
        return new CouponPresenterMembersInjector();
    }

    @Override
    public void injectMembers(CouponPresenter instance) {
        // Null is rejected here with a clear message, whereas injectStatic fails on the attachView
        // call itself.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachView();
    }

    public static void injectStatic(CouponPresenter instance) {
        instance.attachView();
    }
}

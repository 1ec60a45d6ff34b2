/*
 * Exposes the CouponActivity passed to the constructor under two bindings: as the activity-scoped
 * Context and as the coupon ContainerView.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponActivityModule {

    private static final String TAG = CouponActivityModule.class.getSimpleName();
    private CouponActivity activity;

    public CouponActivityModule(CouponActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    @Provides
    CouponContract.ContainerView provideContainerView() {
        return activity;
    }
}

/*
 * Dagger component for a single CouponActivity, built from CouponActivityModule and the shared
 * DataManagerComponent; inject fills the activity's @Inject fields.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = CouponActivityModule.class)
public interface CouponActivityComponent {
    @ActivityContext
    Context getContext();

    void inject(CouponActivity activity);
}

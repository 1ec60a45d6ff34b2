/*
 * Dagger module that exposes the one MyOrderActivity it is built with under two types. It provides
 * the activity as the activity-qualified Context, scoped per activity, and as the view contract
 * the presenter talks to.
 */
package com.galdarix.diy.mall.ui.order;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderModule {
    private static final String TAG = MyOrderModule.class.getSimpleName();
    private MyOrderActivity activity;

    public MyOrderModule(MyOrderActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    MyOrderContract.ContainerView provideContainerView() {
        return activity;
    }
}

/*
 * Dagger module that exposes one FillOrderActivity under two types: as the activity-qualified
 * Context, scoped per activity, and as the container view the presenter talks to.
 */
package com.galdarix.diy.mall.ui.fillorder;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class FillOrderModule {
    private static final String TAG = FillOrderModule.class.getSimpleName();
    private FillOrderActivity activity;

    public FillOrderModule(FillOrderActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    FillOrderContract.ContainerView provideContainerView() {
        return activity;
    }
}

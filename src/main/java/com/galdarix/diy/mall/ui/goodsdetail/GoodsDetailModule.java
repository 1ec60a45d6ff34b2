/*
 * Dagger module built around one GoodsDetailActivity. It exposes that same instance three ways: as
 * an activity-scoped Context, as the GoodsDetailContract.ContainerView, and as an Activity.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.app.Activity;
import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsDetailModule {

    private static final String TAG = GoodsDetailModule.class.getSimpleName();

    private GoodsDetailActivity activity;

    public GoodsDetailModule(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return this.activity;
    }

    @Provides
    GoodsDetailContract.ContainerView provideContainerView() {
        // Returns the activity itself, which implements ContainerView, so presenter calls on the
        // view reach this activity.
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

}

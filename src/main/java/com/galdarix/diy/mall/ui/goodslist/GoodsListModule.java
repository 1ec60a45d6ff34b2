/*
 * Provides the single GoodsListActivity it was built with both as the screen's Context, scoped per
 * activity, and as its ContainerView, so the presenter and Android helpers share the same
 * activity.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsListModule {
    private static final String TAG = GoodsListModule.class.getSimpleName();
    private GoodsListActivity activity;

    public GoodsListModule(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    @Provides
    GoodsListContract.ContainerView provideContainerView() {
        return activity;
    }
}

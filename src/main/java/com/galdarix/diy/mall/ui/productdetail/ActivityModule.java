/*
 * Dagger module that exposes the single activity given to its constructor under three bindings:
 * the @ActivityContext Context, the contract's ContainerView and the plain Activity, all returning
 * that same object.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.app.Activity;
import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private static final String TAG = ActivityModule.class.getSimpleName();

    private ProductDetailActivity activity;

    public ActivityModule(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    @ActivityContext
    Context provideContext() {
        return this.activity;
    }

    @Provides
    ProductDetailContract.ContainerView provideContainerView() {
        return this.activity;
    }

    @Provides
    Activity provideActivity() {
        return this.activity;
    }

}

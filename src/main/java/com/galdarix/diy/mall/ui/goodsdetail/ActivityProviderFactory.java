/*
 * Dagger factory that supplies the Activity held by a GoodsDetailModule. Every call to get asks
 * the module again and turns a null result into a NullPointerException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<Activity> {
    private final GoodsDetailModule module;

    public ActivityProviderFactory(GoodsDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Activity> create(GoodsDetailModule module) {
        return new ActivityProviderFactory(module);
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calls the module directly, without the null check that get performs.
     */
    public static Activity proxyProvideActivity(GoodsDetailModule instance) {
        return instance.provideActivity();
    }
}

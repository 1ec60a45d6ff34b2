/*
 * Dagger factory for the Activity binding: get calls the module's provideActivity and throws a
 * NullPointerException with the given message if it returned null. The static provideActivity
 * calls the module method directly, without that null check.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityProviderFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityProviderFactory(module);
    }

    @Override
    public Activity get() {
        return provideActivityNonNull();
    }

    public static Activity provideActivity(ActivityModule instance) {
        return instance.provideActivity();
    }

    public Activity provideActivityNonNull() {
        return Preconditions.checkNotNull(
            module.provideActivity(),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}

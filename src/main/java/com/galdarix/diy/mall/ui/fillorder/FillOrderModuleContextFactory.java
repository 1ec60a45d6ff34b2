/*
 * Supplies the activity-qualified Context by calling FillOrderModule.provideContext, and throws a
 * NullPointerException if the module yields null; the static proxy skips that check. Because the
 * module returns its activity for both types, this and the container-view factory hand back the
 * same object.
 */
package com.galdarix.diy.mall.ui.fillorder;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FillOrderModuleContextFactory implements Factory<Context> {
    private final FillOrderModule module;

    public FillOrderModuleContextFactory(FillOrderModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(FillOrderModule module) {
        return new FillOrderModuleContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Context proxyProvideContext(FillOrderModule instance) {
        return instance.provideContext();
    }
}

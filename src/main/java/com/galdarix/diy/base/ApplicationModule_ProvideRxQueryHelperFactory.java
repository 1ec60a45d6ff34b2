/*
 * Dagger factory that returns module.provideRxQueryHelper on each get call and throws a
 * NullPointerException if the module returns null.
 */
package com.galdarix.diy.base;

import com.galdarix.diy.util.RxQueryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxQueryHelperFactory implements Factory<RxQueryHelper> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRxQueryHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RxQueryHelper get() {
        // This class keeps no instance, so every get call builds a new helper through the module.
        return Preconditions.checkNotNull(module.provideRxQueryHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxQueryHelper> create(ApplicationModule module) {
        return new ApplicationModule_ProvideRxQueryHelperFactory(module);
    }
}

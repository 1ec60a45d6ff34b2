/*
 * Dagger factory for the Context binding: get returns the module's provideContext result after
 * checking it is not null, and the static provideContext skips that check. The factory does no
 * caching itself, so each get calls the module again.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
    private final ActivityModule module;

    public ContextProviderFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ContextProviderFactory(module);
    }

    @Override
    public Context get() {
        return provideContextNonNull();
    }

    public static Context provideContext(ActivityModule instance) {
        return instance.provideContext();
    }

    public Context provideContextNonNull() {
        return Preconditions.checkNotNull(
            module.provideContext(),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Factory that supplies the activity Context by calling the module's provider method on each get.
 * The component wraps it in a caching provider. The static proxy calls the module directly without
 * the null check.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionListActivityModule_ProvideContextFactory implements Factory {
    private final CollectionListActivityModule module;

    public CollectionListActivityModule_ProvideContextFactory(CollectionListActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // A null Context from the module becomes a NullPointerException here rather than at a
        // later use.
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(CollectionListActivityModule module) {
        return new CollectionListActivityModule_ProvideContextFactory(module);
    }

    public static Context proxyProvideContext(CollectionListActivityModule instance) {
        return instance.provideContext();
    }
}

/*
 * Wraps DataModule's Gson provider as a Dagger Factory with no dependencies; each get calls the
 * module again and rejects a null result.
 */
package com.galdarix.haierdiy.raphael.data;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<com.google.gson.Gson> {
    private final DataModule module;

    public GsonFactory(DataModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<com.google.gson.Gson> create(DataModule module) {
        return new GsonFactory(module);
    }

    public static com.google.gson.Gson provideGson(DataModule instance) {
        return instance.provideGson();
    }

    /**
     * Builds a new Gson on every call, so the component caches this factory with DoubleCheck.
     */
    public com.google.gson.Gson provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.gson.Gson get() {
        return provide();
    }
}

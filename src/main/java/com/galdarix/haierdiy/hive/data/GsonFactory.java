/*
 * Dagger factory that obtains Gson from DataModule.provideGson and rejects a null result.
 */
package com.galdarix.haierdiy.hive.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {

    private final DataModule module;

    public GsonFactory(DataModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Gson get() {
        // Builds a new Gson on each call; the component's DoubleCheck wrapper is what makes it
        // shared.
        return Preconditions.checkNotNull(
                module.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(DataModule module) {
        return new GsonFactory(module);
    }

    public static Gson proxyProvideGson(DataModule instance) {
        return instance.provideGson();
    }
}

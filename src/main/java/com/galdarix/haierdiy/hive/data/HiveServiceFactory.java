/*
 * Dagger factory that creates HiveService through DataModule, using the RetrofitFactory from its
 * provider.
 */
package com.galdarix.haierdiy.hive.data;

import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.hive.data.remote.HiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiveServiceFactory implements Factory<HiveService> {

    private final DataModule module;
    private final Provider<RetrofitFactory> retrofitProvider;

    public HiveServiceFactory(DataModule module, Provider<RetrofitFactory> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks the provider for the RetrofitFactory and then creates the service. A null from the
     * module causes a NullPointerException with the given message.
     */
    @Override
    public HiveService get() {
        return Preconditions.checkNotNull(
                module.provideHiveService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HiveService> create(DataModule module, Provider<RetrofitFactory> retrofitProvider) {
        return new HiveServiceFactory(module, retrofitProvider);
    }

    /**
     * Same call as get, but with a RetrofitFactory supplied by the caller and no null check.
     */
    public static HiveService proxyProvideHiveService(DataModule instance, RetrofitFactory retrofit) {
        return instance.provideHiveService(retrofit);
    }
}

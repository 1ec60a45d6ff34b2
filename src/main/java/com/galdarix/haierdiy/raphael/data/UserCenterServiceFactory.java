/*
 * Provides the user-center Retrofit service by forwarding the RetrofitFactory from its provider to
 * DataModule.provideUserCenterService on each get. It creates a new service per call. The
 * component's DoubleCheck wrapper gives the remote source one shared instance.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.raphael.data.remote.UserCenterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterServiceFactory implements Factory<UserCenterService> {
    private final DataModule module;

    private final Provider<RetrofitFactory> provider;

    public UserCenterServiceFactory(DataModule module, Provider<RetrofitFactory> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Direct static route with no null check; provide below adds one and fails with
     * NullPointerException on a null result.
     */
    public static UserCenterService provideUserCenterService(DataModule instance, RetrofitFactory retrofitBuilder) {
        return instance.provideUserCenterService(retrofitBuilder);
    }

    public static Factory<UserCenterService> create(DataModule module, Provider<RetrofitFactory> provider) {
        return new UserCenterServiceFactory(module, provider);
    }

    public UserCenterService provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideUserCenterService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserCenterService get() {
        return provide();
    }
}

/*
 * Lets Dagger obtain the upload service: get fetches the shared RetrofitFactory and asks
 * DataModule to create the UploadService, which receives a different createService argument from
 * the design-center services.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.raphael.data.remote.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadServiceFactory implements Factory<UploadService> {
    private final DataModule module;

    private final Provider<RetrofitFactory> provider;

    public UploadServiceFactory(DataModule module, Provider<RetrofitFactory> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static helper that calls the module directly, with no null check on the result.
     */
    public static UploadService provideUploadService(DataModule instance, RetrofitFactory retrofitBuilder) {
        return instance.provideUploadService(retrofitBuilder);
    }

    public static Factory<UploadService> create(DataModule module, Provider<RetrofitFactory> provider) {
        return new UploadServiceFactory(module, provider);
    }

    /**
     * provider.get runs first, so a failure while building the Retrofit factory surfaces here
     * before the module is called; a null service then raises NullPointerException.
     */
    public UploadService provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideUploadService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UploadService get() {
        return provide();
    }
}

/*
 * Turns DataModule.provideRetrofitBuilder into a Dagger Factory: get takes the HttpClientFactory
 * from its provider and has the module build a RetrofitFactory whose client carries the token
 * cookie jar. Each call builds a new client and factory, so the component's DoubleCheck wrapper is
 * what keeps one cookie store shared by all services.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitBuilderFactory implements Factory<RetrofitFactory> {
    private final DataModule module;

    private final Provider<HttpClientFactory> provider;

    public RetrofitBuilderFactory(DataModule module, Provider<HttpClientFactory> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static path for callers holding an HttpClientFactory; it bypasses the null check in provide.
     */
    public static RetrofitFactory provideRetrofitBuilder(DataModule instance, HttpClientFactory httpConfig) {
        return instance.provideRetrofitBuilder(httpConfig);
    }

    public static Factory<RetrofitFactory> create(DataModule module, Provider<HttpClientFactory> provider) {
        return new RetrofitBuilderFactory(module, provider);
    }

    public RetrofitFactory provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideRetrofitBuilder(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RetrofitFactory get() {
        return provide();
    }
}

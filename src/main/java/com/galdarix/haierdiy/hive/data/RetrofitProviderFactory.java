/*
 * Dagger factory that builds the RetrofitFactory through DataModule.provideRetrofit from the
 * cached HttpClientFactory. It uses the fully qualified RetrofitFactory type so that it does not
 * clash with this class's own name.
 */
package com.galdarix.haierdiy.hive.data;

import com.galdarix.diy.util.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitProviderFactory implements Factory<com.galdarix.diy.util.RetrofitFactory> {

    private final DataModule module;
    private final Provider<HttpClientFactory> httpClientFactoryProvider;

    public RetrofitProviderFactory(DataModule module, Provider<HttpClientFactory> httpClientFactoryProvider) {
        assert module != null;
        this.module = module;
        assert httpClientFactoryProvider != null;
        this.httpClientFactoryProvider = httpClientFactoryProvider;
    }

    /**
     * Each call builds a new OkHttp client and RetrofitFactory; the component's DoubleCheck
     * wrapper keeps only the first one.
     */
    @Override
    public com.galdarix.diy.util.RetrofitFactory get() {
        return Preconditions.checkNotNull(
                module.provideRetrofit(httpClientFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.galdarix.diy.util.RetrofitFactory> create(DataModule module, Provider<HttpClientFactory> httpClientFactoryProvider) {
        return new RetrofitProviderFactory(module, httpClientFactoryProvider);
    }

    /**
     * Direct module call with a caller-supplied HttpClientFactory, with no provider and no null
     * check.
     */
    public static com.galdarix.diy.util.RetrofitFactory proxyProvideRetrofit(DataModule instance, HttpClientFactory appConfig) {
        return instance.provideRetrofit(appConfig);
    }
}

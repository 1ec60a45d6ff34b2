/*
 * Dagger factory that builds an HttpClientFactory by taking a Context from contextProvider and
 * passing it to module.provideHttpClient. A null result makes get throw a NullPointerException.
 */
package com.galdarix.diy.base;

import android.content.Context;

import com.galdarix.diy.util.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHttpClientFactory implements Factory<HttpClientFactory> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideHttpClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public HttpClientFactory get() {
        // The Context is fetched anew on every call, and this factory itself keeps no instance, so
        // each call builds a new client factory.
        return Preconditions.checkNotNull(module.provideHttpClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpClientFactory> create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideHttpClientFactory(module, contextProvider);
    }
}

/*
 * Bridges the concrete CacheDataSource to the @Local DataSource binding by passing the provider's
 * cache instance through DataModule.provideLocalSource. Each get fetches from the cache provider
 * and checks that the module's result is not null. The component wraps this factory, so the
 * binding is resolved once.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.base.DataSource;
import com.galdarix.haierdiy.raphael.data.cache.CacheDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<DataSource> {
    private final DataModule module;

    /**
     * In the component this is an unwrapped factory, so the caching wrapper around this class is
     * what prevents a new cache source on each request.
     */
    private final Provider<CacheDataSource> provider;

    public LocalDataSourceFactory(DataModule module, Provider<CacheDataSource> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static DataSource provideLocalSource(DataModule instance, CacheDataSource dataSource) {
        return instance.provideLocalSource(dataSource);
    }

    public static Factory<DataSource> create(DataModule module, Provider<CacheDataSource> provider) {
        return new LocalDataSourceFactory(module, provider);
    }

    /**
     * The cache provider is read first, so a failure while building the cache source shows up here
     * before the module is called.
     */
    public DataSource provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideLocalSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataSource get() {
        return provide();
    }
}

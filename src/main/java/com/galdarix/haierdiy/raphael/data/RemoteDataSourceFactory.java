/*
 * Exposes the concrete RemoteDataSource as the @Remote DataSource binding through
 * DataModule.provideRemoteSource. It is a different class from the one of the same name in the
 * remote package, which builds the RemoteDataSource itself; this one only converts the instance it
 * is given.
 */
package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.base.DataSource;
import com.galdarix.haierdiy.raphael.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<DataSource> {
    private final DataModule module;

    private final Provider<RemoteDataSource> provider;

    public RemoteDataSourceFactory(DataModule module, Provider<RemoteDataSource> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static route for callers that already hold a RemoteDataSource; unlike provide, it applies no
     * null check.
     */
    public static DataSource provideRemoteSource(DataModule instance, RemoteDataSource dataSource) {
        return instance.provideRemoteSource(dataSource);
    }

    public static Factory<DataSource> create(DataModule module, Provider<RemoteDataSource> provider) {
        return new RemoteDataSourceFactory(module, provider);
    }

    /**
     * Each call reads the provider and throws NullPointerException if the module returns null.
     */
    public DataSource provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideRemoteSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataSource get() {
        return provide();
    }
}

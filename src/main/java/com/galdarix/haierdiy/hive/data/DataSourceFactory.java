/*
 * Dagger factory that turns the cached HiveRemoteDataSource into the @Remote DataSource by calling
 * DataModule.provideRemoteDataSource.
 */
package com.galdarix.haierdiy.hive.data;

import com.galdarix.diy.base.DataSource;
import com.galdarix.haierdiy.hive.data.remote.HiveRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<DataSource> {

    private final DataModule module;
    private final Provider<HiveRemoteDataSource> remoteProvider;

    public DataSourceFactory(DataModule module, Provider<HiveRemoteDataSource> remoteProvider) {
        assert module != null;
        this.module = module;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
    }

    /**
     * Gets the remote source from its provider on each call and fails with a NullPointerException
     * carrying the given message if the module returns null. Caching depends on the DoubleCheck
     * wrapper in the component.
     */
    @Override
    public DataSource get() {
        return Preconditions.checkNotNull(
                module.provideRemoteDataSource(remoteProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataSource> create(DataModule module, Provider<HiveRemoteDataSource> remoteProvider) {
        return new DataSourceFactory(module, remoteProvider);
    }

    /**
     * Calls the module method directly, without the null check and without going through a
     * provider.
     */
    public static DataSource proxyProvideDataSource(DataModule instance, HiveRemoteDataSource remoteDataSource) {
        return instance.provideRemoteDataSource(remoteDataSource);
    }
}

/*
 * Builds MallRemoteDataSource for Dagger. It holds one Provider per constructor argument, and each
 * get() asks every provider for a value and constructs a new data source from the three results.
 */
package com.galdarix.diy.mall.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallRemoteDataSourceFactory implements Factory<MallRemoteDataSource> {
    private final Provider<DiyServer> diyServerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<UploadServer> uploadServerProvider;

    public MallRemoteDataSourceFactory(
        Provider<DiyServer> diyServerProvider,
        Provider<Gson> gsonProvider,
        Provider<UploadServer> uploadServerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, inside get().
        assert diyServerProvider != null;
        this.diyServerProvider = diyServerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert uploadServerProvider != null;
        this.uploadServerProvider = uploadServerProvider;
    }

    @Override
    public MallRemoteDataSource get() {
        // The arguments must stay in the constructor's order: DiyServer, Gson, UploadServer.
        return new MallRemoteDataSource(diyServerProvider.get(), gsonProvider.get(), uploadServerProvider.get());
    }

    public static Factory<MallRemoteDataSource> create(
        Provider<DiyServer> diyServerProvider,
        Provider<Gson> gsonProvider,
        Provider<UploadServer> uploadServerProvider) {
        return new MallRemoteDataSourceFactory(diyServerProvider, gsonProvider, uploadServerProvider);
    }
}

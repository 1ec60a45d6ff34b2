/*
 * Dagger factory for the @Remote DataSource. Each get takes the MallRemoteDataSource from its
 * provider and returns it through DataModule.provideRemoteDataSource, which only upcasts it,
 * throwing if the result is null. In the component both the input provider and this factory are
 * DoubleCheck-cached, so the remote DataSource and the MallRemoteDataSource are one shared object.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.mall.data.remote.MallRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<DataSource> {
  private final DataModule module;
  private final Provider<MallRemoteDataSource> remoteDataSourceProvider;

  public RemoteDataSourceFactory(
      DataModule module, Provider<MallRemoteDataSource> remoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataSource get() {
    return Preconditions.checkNotNull(
        module.provideRemoteDataSource(remoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataSource provideRemoteDataSource(
      DataModule instance, MallRemoteDataSource remoteDataSource) {
    return instance.provideRemoteDataSource(remoteDataSource);
  }

  public static Factory<DataSource> create(
      DataModule module, Provider<MallRemoteDataSource> remoteDataSourceProvider) {
    return new RemoteDataSourceFactory(module, remoteDataSourceProvider);
  }
}

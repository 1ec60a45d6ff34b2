/*
 * Dagger factory for the @Local DataSource. Each get takes a MallRepository from its provider and
 * passes it through DataModule.provideLocalDataSource, which returns it unchanged as a DataSource
 * and throws if it is null. That provider has no DoubleCheck, so the component caches this factory
 * instead, fixing one MallRepository as the local source.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.mall.data.repository.MallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<DataSource> {
  private final DataModule module;
  private final Provider<MallRepository> localDataSourceProvider;

  public LocalDataSourceFactory(
      DataModule module, Provider<MallRepository> localDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DataSource get() {
    return Preconditions.checkNotNull(
        module.provideLocalDataSource(localDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataSource provideLocalDataSource(
      DataModule instance, MallRepository localDataSource) {
    return instance.provideLocalDataSource(localDataSource);
  }

  public static Factory<DataSource> create(
      DataModule module, Provider<MallRepository> localDataSourceProvider) {
    return new LocalDataSourceFactory(module, localDataSourceProvider);
  }
}

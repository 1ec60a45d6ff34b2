/*
 * Dagger factory for HiveRemoteDataSource that holds providers for the service and Gson. Each get
 * call builds a new instance from them, and the static create method wires the two providers in.
 */
package com.galdarix.haierdiy.hive.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiveRemoteDataSourceFactory implements Factory<HiveRemoteDataSource> {
  private final Provider<HiveService> hiveServiceProvider;

  private final Provider<Gson> gsonProvider;

  public HiveRemoteDataSourceFactory(
      Provider<HiveService> hiveServiceProvider, Provider<Gson> gsonProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails only at get.
    assert hiveServiceProvider != null;
    this.hiveServiceProvider = hiveServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HiveRemoteDataSource get() {
    return new HiveRemoteDataSource(hiveServiceProvider.get(), gsonProvider.get());
  }

  public static Factory<HiveRemoteDataSource> create(
      Provider<HiveService> hiveServiceProvider, Provider<Gson> gsonProvider) {
    return new HiveRemoteDataSourceFactory(hiveServiceProvider, gsonProvider);
  }
}

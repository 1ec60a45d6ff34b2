/*
 * Builds CacheDataSource instances for Dagger from four Providers, one per constructor argument.
 * The constructor only stores the providers, checking each for null when assertions are enabled,
 * and create is a static shortcut to it. Each get call fetches fresh values from the providers and
 * constructs a new CacheDataSource.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import android.content.Context;

import com.galdarix.diy.util.RxQueryHelper;
import com.galdarix.haierdiy.raphael.data.model.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheDataSourceFactory implements Factory<CacheDataSource> {
  private final Provider<Context> contextProvider;
  private final Provider<DaoMaster> sessionManagerProvider;
  private final Provider<RxQueryHelper> cacheManagerProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;

  public CacheDataSourceFactory(
      Provider<Context> contextProvider,
      Provider<DaoMaster> sessionManagerProvider,
      Provider<RxQueryHelper> cacheManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheDataSource get() {
    // Each new CacheDataSource registers a crash callback in its constructor, so each get call
    // adds one more registration.
    return new CacheDataSource(
        contextProvider.get(),
        sessionManagerProvider.get(),
        cacheManagerProvider.get(),
        gsonProvider.get());
  }

  public static Factory<CacheDataSource> create(
      Provider<Context> contextProvider,
      Provider<DaoMaster> sessionManagerProvider,
      Provider<RxQueryHelper> cacheManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new CacheDataSourceFactory(
        contextProvider, sessionManagerProvider, cacheManagerProvider, gsonProvider);
  }
}

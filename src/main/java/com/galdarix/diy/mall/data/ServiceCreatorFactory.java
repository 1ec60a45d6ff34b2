/*
 * Dagger factory for the RetrofitFactory. Each get pulls an HttpClientFactory from its provider
 * and lets DataModule.provideServiceCreator build a RetrofitFactory over a new OkHttp client with
 * an access-token interceptor added. Every call builds a fresh client and RetrofitFactory, so the
 * component caches this factory with DoubleCheck and shares its single result between DiyServer
 * and UploadServer.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceCreatorFactory implements Factory<RetrofitFactory> {
  private final DataModule module;
  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  public ServiceCreatorFactory(
      DataModule module, Provider<HttpClientFactory> httpClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert httpClientFactoryProvider != null;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public RetrofitFactory get() {
    return Preconditions.checkNotNull(
        module.provideServiceCreator(httpClientFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory provideServiceCreator(
      DataModule instance, HttpClientFactory networkConfig) {
    return instance.provideServiceCreator(networkConfig);
  }

  public static Factory<RetrofitFactory> create(
      DataModule module, Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new ServiceCreatorFactory(module, httpClientFactoryProvider);
  }
}

package com.galdarix.diy.mall.data;

import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Retrofit factory with an HTTP client that carries the access-token interceptor.
 */
public final class ServiceCreatorFactory implements Factory<RetrofitFactory> {
  private final DataModule module;
  private final Provider<HttpClientFactory> networkConfigProvider;

  public ServiceCreatorFactory(
      DataModule module, Provider<HttpClientFactory> networkConfigProvider) {
    assert module != null;
    this.module = module;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public RetrofitFactory get() {
    // Each call builds a new OkHttp client unless the caller caches this factory's result.
    return Preconditions.checkNotNull(
        module.provideServiceCreator(networkConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module without the null check that get() applies.
   */
  public static RetrofitFactory provideServiceCreator(
      DataModule instance, HttpClientFactory networkConfig) {
    return instance.provideServiceCreator(networkConfig);
  }

  public static Factory<RetrofitFactory> create(
      DataModule module, Provider<HttpClientFactory> networkConfigProvider) {
    return new ServiceCreatorFactory(module, networkConfigProvider);
  }
}

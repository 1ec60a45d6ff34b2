/*
 * Dagger factory for UploadServer. Each get pulls the RetrofitFactory from its provider and lets
 * DataModule.provideUploadServer create the service at the base URL with no suffix, throwing if
 * the result is null. The RetrofitFactory provider is the same cached one that DiyServerFactory
 * uses, so both services share a single HTTP client. The static provideUploadServer skips the
 * providers entirely.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.remote.UploadServer;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadServerFactory implements Factory<UploadServer> {
  private final DataModule module;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public UploadServerFactory(DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitFactoryProvider != null;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public UploadServer get() {
    return Preconditions.checkNotNull(
        module.provideUploadServer(retrofitFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UploadServer provideUploadServer(DataModule instance, RetrofitFactory serviceCreator) {
    return instance.provideUploadServer(serviceCreator);
  }

  public static Factory<UploadServer> create(
      DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new UploadServerFactory(module, retrofitFactoryProvider);
  }
}

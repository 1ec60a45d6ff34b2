/*
 * Dagger factory for DiyServer. Each get pulls a RetrofitFactory from its provider and calls
 * DataModule.provideDiyServer, throwing a NullPointerException on a null result. The static
 * provideDiyServer skips the providers and calls the module directly. The component builds this
 * factory through create and then wraps it in DoubleCheck.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.remote.DiyServer;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiyServerFactory implements Factory<DiyServer> {
  private final DataModule module;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  /**
   * The asserts act only when assertions are enabled; otherwise null arguments are stored without
   * complaint.
   */
  public DiyServerFactory(DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitFactoryProvider != null;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public DiyServer get() {
    return Preconditions.checkNotNull(
        module.provideDiyServer(retrofitFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DiyServer provideDiyServer(DataModule instance, RetrofitFactory serviceCreator) {
    return instance.provideDiyServer(serviceCreator);
  }

  public static Factory<DiyServer> create(
      DataModule module, Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new DiyServerFactory(module, retrofitFactoryProvider);
  }
}

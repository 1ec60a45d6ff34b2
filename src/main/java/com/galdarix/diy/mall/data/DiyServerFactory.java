package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.remote.DiyServer;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Defers to DataModule.provideDiyServer, pulling the Retrofit factory lazily on each get().
 */
public final class DiyServerFactory implements Factory<DiyServer> {
  private final DataModule module;
  private final Provider<RetrofitFactory> serviceCreatorProvider;

  public DiyServerFactory(DataModule module, Provider<RetrofitFactory> serviceCreatorProvider) {
    assert module != null;
    this.module = module;
    assert serviceCreatorProvider != null;
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public DiyServer get() {
    // Fails fast with an exception if the module method ever returns null.
    return Preconditions.checkNotNull(
        module.provideDiyServer(serviceCreatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that calls the module method directly, with no null check.
   */
  public static DiyServer provideDiyServer(DataModule instance, RetrofitFactory serviceCreator) {
    return instance.provideDiyServer(serviceCreator);
  }

  public static Factory<DiyServer> create(
      DataModule module, Provider<RetrofitFactory> serviceCreatorProvider) {
    return new DiyServerFactory(module, serviceCreatorProvider);
  }
}

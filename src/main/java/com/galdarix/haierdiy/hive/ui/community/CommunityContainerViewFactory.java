/*
 * Dagger factory that supplies the screen's ContainerView by calling
 * CommunityModule.provideContainerView on each get and rejecting a null result. The static proxy
 * calls the same module method with no null check.
 */
package com.galdarix.haierdiy.hive.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityContainerViewFactory
    implements Factory<CommunityActivityContract.ContainerView> {
  private final CommunityModule module;

  public CommunityContainerViewFactory(CommunityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CommunityActivityContract.ContainerView get() {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideContainerView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityActivityContract.ContainerView> create(CommunityModule module) {  
    return new CommunityContainerViewFactory(module);
  }

  /** Proxies {@link CommunityModule#provideContainerView()}. */
  public static CommunityActivityContract.ContainerView proxyProvideContainerView(
      CommunityModule instance) {
    return instance.provideContainerView();
  }
}

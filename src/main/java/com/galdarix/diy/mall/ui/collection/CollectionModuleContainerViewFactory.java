/*
 * Adapts CollectionModule.provideContainerView to a Factory so the component can request the
 * container view on demand; each get() calls the module again instead of caching the result.
 */
package com.galdarix.diy.mall.ui.collection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionModuleContainerViewFactory implements Factory<CollectionContract.ContainerView> {
  private final CollectionModule module;

  public CollectionModuleContainerViewFactory(CollectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionContract.ContainerView get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed to the presenter.
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionContract.ContainerView> create(CollectionModule module) {
    return new CollectionModuleContainerViewFactory(module);
  }

  /** Proxies {@link CollectionModule#provideContainerView()}. */
  public static CollectionContract.ContainerView proxyProvideContainerView(CollectionModule instance) {
    return instance.provideContainerView();
  }
}

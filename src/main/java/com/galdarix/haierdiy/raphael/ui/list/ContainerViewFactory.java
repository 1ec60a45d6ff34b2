/*
 * Dagger factory that hands out the list screen's container view by calling the module's
 * provideContainerView on every get, with no caching of its own.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory
    implements Factory<ListActivityContract.ContainerView> {
  private final ListActivityModule module;

  public ContainerViewFactory(ListActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ListActivityContract.ContainerView> create(ListActivityModule module) {
    return new ContainerViewFactory(module);
  }

  /**
   * Proxies {@link ListActivityModule#provideContainerView()}.
   */
  public static ListActivityContract.ContainerView provideContainerView(ListActivityModule instance) {
    return instance.provideContainerView();
  }

  @Override
  public ListActivityContract.ContainerView get() {
    // A null from the module becomes a NullPointerException with this message, so the presenter is
    // never built with a null view.
    return Preconditions.checkNotNull(
        module.provideContainerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies the order-detail container view by asking
 * OrderDetailModule.provideContainerView on every get, with no caching of its own.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleContainerViewFactory
    implements Factory<OrderDetailContract.ContainerView> {
  private final OrderDetailModule module;

  public ModuleContainerViewFactory(OrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailContract.ContainerView get() {
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideContainerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.ContainerView> create(
      OrderDetailModule module) {
    return new ModuleContainerViewFactory(module);
  }

  /**
   * Static path that skips the null check and returns whatever the module gives.
   */
  public static OrderDetailContract.ContainerView proxyProvideContainerView(
      OrderDetailModule instance) {
    return instance.provideContainerView();
  }
}

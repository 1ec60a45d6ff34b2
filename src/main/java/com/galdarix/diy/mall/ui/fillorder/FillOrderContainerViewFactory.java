/*
 * Supplies the fill-order container view by asking FillOrderModule for it and rejecting a null
 * result with a NullPointerException that carries the message below. proxyProvideContainerView
 * makes the same call without that check.
 */
package com.galdarix.diy.mall.ui.fillorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FillOrderContainerViewFactory implements Factory<FillOrderContract.ContainerView> {
  private final FillOrderModule module;

  public FillOrderContainerViewFactory(FillOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FillOrderContract.ContainerView get() {
    return Preconditions.checkNotNull(
        module.provideContainerView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FillOrderContract.ContainerView> create(FillOrderModule module) {
    return new FillOrderContainerViewFactory(module);
  }

  public static FillOrderContract.ContainerView proxyProvideContainerView(FillOrderModule instance) {
    return instance.provideContainerView();
  }
}

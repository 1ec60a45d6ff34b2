/*
 * Dagger factory that yields the fragment-backed ContainerView by delegating to
 * MallFragmentModule.provideContainerView on every call.
 */
package com.galdarix.diy.mall.ui.mall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory {

  private final MallFragmentModule module;

  public ContainerViewFactory(MallFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<MallFragmentContract.ContainerView> create(MallFragmentModule module) {
    return new ContainerViewFactory(module);
  }

  public static MallFragmentContract.ContainerView provideFrom(MallFragmentModule module) {
    return module.provideContainerView();
  }

  /**
   * Unlike provideFrom, a null from the module fails here with a NullPointerException carrying the
   * Provides message.
   */
  public MallFragmentContract.ContainerView provide() {
    return Preconditions.checkNotNull(module.provideContainerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Untyped entry point used by the injection graph; each call asks the module again.
   */
  @Override public Object get() {
    return provide();
  }
}

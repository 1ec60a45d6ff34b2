/*
 * Supplies the MineActivityContract.ContainerView from MineActivityModule. get() asks the module
 * on every call and throws NullPointerException with the given message if the module returns null.
 * proxyProvideContainerView returns the module's value unchecked.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory
    implements Factory<MineActivityContract.ContainerView> {
  private final MineActivityModule module;

  public ContainerViewFactory(MineActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<MineActivityContract.ContainerView> create(MineActivityModule module) {
    return new ContainerViewFactory(module);
  }

  /** Proxies {@link MineActivityModule#provideContainerView()}. */
  public static MineActivityContract.ContainerView proxyProvideContainerView(
      MineActivityModule instance) {
    return instance.provideContainerView();
  }

  /**
   * Nothing is cached here, but the module returns its one activity field each time, so repeated
   * calls yield the same view object.
   */
  @Override
  public MineActivityContract.ContainerView get() {
    return Preconditions.checkNotNull(
        module.provideContainerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies the screen's ContainerView by asking TenantHomeFragmentModule,
 * whose provideContainerView returns the fragment itself.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentContract.ContainerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<ContainerView> {
  private final TenantHomeFragmentModule module;

  public ContainerViewFactory(TenantHomeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ContainerView> create(TenantHomeFragmentModule module) {
    return new ContainerViewFactory(module);
  }

  /**
   * Unlike get, this static path returns the module's value without a null check.
   */
  public static ContainerView provideContainerView(TenantHomeFragmentModule module) {
    return module.provideContainerView();
  }

  @Override
  public ContainerView get() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

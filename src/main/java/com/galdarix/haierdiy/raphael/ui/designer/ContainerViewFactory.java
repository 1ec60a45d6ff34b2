/*
 * Provider for the ContainerView bound in DesignerModule. get delegates to provideContainerView
 * and throws NullPointerException rather than hand a null view to the presenter.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivityContract.ContainerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<ContainerView> {
  private final DesignerModule module;

  public ContainerViewFactory(DesignerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContainerView get() {
    return Preconditions.checkNotNull(
      module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContainerView> create(DesignerModule module) {
    return new ContainerViewFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get applies.
   */
  public static ContainerView proxyProvideContainerView(DesignerModule instance) {
    return instance.provideContainerView();
  }
}

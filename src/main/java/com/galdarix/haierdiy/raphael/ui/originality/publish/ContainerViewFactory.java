/*
 * Dagger factory for the ContainerView binding, which PresenterFactory consumes. Every get asks
 * PublishOriginalityModule.provideContainerView again, with nothing cached in between.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory
        implements Factory<PublishOriginalityActivityContract.ContainerView> {
  private final PublishOriginalityModule module;

  public ContainerViewFactory(PublishOriginalityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<PublishOriginalityActivityContract.ContainerView> create(
      PublishOriginalityModule module) {
    return new ContainerViewFactory(module);
  }

  @Override
  public PublishOriginalityActivityContract.ContainerView get() {
    return newContainerView();
  }

  public PublishOriginalityActivityContract.ContainerView newContainerView() {
    // A null from the module raises NullPointerException with this message, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
                    module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static form calls the module directly and skips the null check.
   */
  public static PublishOriginalityActivityContract.ContainerView provideContainerView(
      PublishOriginalityModule module) {
    return module.provideContainerView();
  }
}

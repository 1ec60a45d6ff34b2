/*
 * Dagger factory for the sub-topic view. Each get call asks SubTopicModule.provideContainerView
 * again, because this factory does no caching.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory {

  private final SubTopicModule module;

  public ContainerViewFactory(final SubTopicModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<SubTopicContract.ContainerView> create(final SubTopicModule module) {return new ContainerViewFactory(module);}

  /**
   * This static variant returns the module's value directly, without the null check that the
   * instance method applies.
   */
  public static SubTopicContract.ContainerView provideContainerViewStatic(SubTopicModule module) {
    return module.provideContainerView();
  }

  public SubTopicContract.ContainerView provideContainerView() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideContainerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideContainerView();
  }
}

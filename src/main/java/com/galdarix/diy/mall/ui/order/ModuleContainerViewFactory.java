/*
 * Dagger factory that supplies the order screen's ContainerView by asking MyOrderModule, which
 * returns the activity itself. Each get call goes to the module again, and this class caches
 * nothing.
 */
package com.galdarix.diy.mall.ui.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleContainerViewFactory implements Factory<MyOrderContract.ContainerView> {
  private final MyOrderModule module;

  public ModuleContainerViewFactory(MyOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyOrderContract.ContainerView get() {
    return provideContainerView();
  }

  public static Factory<MyOrderContract.ContainerView> create(MyOrderModule module) {
    return new ModuleContainerViewFactory(module);
  }

  public MyOrderContract.ContainerView provideContainerView() {
    // A null from the module throws NullPointerException here, while the static variant below
    // returns the module's value unchecked.
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyOrderContract.ContainerView provideContainerViewFromModule(MyOrderModule instance) {
    return instance.provideContainerView();
  }
}

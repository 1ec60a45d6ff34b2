/*
 * Dagger factory that supplies the MainContract.ContainerView by asking
 * MainActivityModule.provideContainerView each time get is called; create builds one for a
 * component, and the proxy calls the module directly.
 */
package com.galdarix.diy.haierdiy.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainContainerViewFactory implements Factory<MainContract.ContainerView> {
  private final MainActivityModule module;

  public MainContainerViewFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.ContainerView get() {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not marked nullable; the proxy below skips this check.
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.ContainerView> create(MainActivityModule module) {
    return new MainContainerViewFactory(module);
  }

  public static MainContract.ContainerView proxyProvideContainerView(MainActivityModule instance) {
    return instance.provideContainerView();
  }
}

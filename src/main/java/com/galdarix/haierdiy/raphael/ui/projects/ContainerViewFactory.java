/*
 * Supplies the project activity's container view to Dagger. get calls
 * ProjectActivityModule.provideContainerView on every request and throws a NullPointerException if
 * it returns null, while the static proxy calls the same method without that check.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory
    implements Factory<MyProjectActivityContract.ContainerView> {
  private final ProjectActivityModule module;

  public ContainerViewFactory(ProjectActivityModule module) {
    // The assert runs only when JVM assertions are enabled; otherwise a null module is first
    // noticed on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyProjectActivityContract.ContainerView get() {
    return Preconditions.checkNotNull(module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyProjectActivityContract.ContainerView> create(ProjectActivityModule module) {
    return new ContainerViewFactory(module);
  }

  /**
   * Proxies {@link ProjectActivityModule#provideContainerView()}.
   */
  public static MyProjectActivityContract.ContainerView proxyProvideContainerView(ProjectActivityModule instance) {
    return instance.provideContainerView();
  }
}

/*
 * Supplies the activity Context from ProjectActivityModule to Dagger. get throws a
 * NullPointerException when the module returns null, while proxyProvideContext calls the module
 * directly and returns whatever it gives.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectActivityContextFactory implements Factory<Context> {
  private final ProjectActivityModule module;

  public ProjectActivityContextFactory(ProjectActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // The module returns the MyProjectActivity it was built with, so this context is that
    // activity.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ProjectActivityModule module) {
    return new ProjectActivityContextFactory(module);
  }

  /** Proxies {@link ProjectActivityModule#provideContext()}. */
  public static Context proxyProvideContext(ProjectActivityModule instance) {
    return instance.provideContext();
  }
}

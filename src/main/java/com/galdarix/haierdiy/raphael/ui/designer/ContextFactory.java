/*
 * Provider for the activity Context: get asks DesignerModule.provideContext and throws
 * NullPointerException if it returns null.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final DesignerModule module;

  public ContextFactory(DesignerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
      module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DesignerModule module) {
    return new ContextFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get performs.
   */
  public static Context proxyProvideContext(DesignerModule instance) {
    return instance.provideContext();
  }
}

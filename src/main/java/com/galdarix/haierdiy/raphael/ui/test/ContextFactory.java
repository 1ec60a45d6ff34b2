/*
 * Wraps the module's context-providing method in a Dagger factory, so the component can fetch the
 * context on demand through a provider instead of calling the module directly.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final TestModule module;

  public ContextFactory(TestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    // Each call asks the module again; a null context fails here with the message above instead of
    // reaching callers.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TestModule module) {  
    return new ContextFactory(module);
  }

  public static Context proxyProvideContext(TestModule instance) {  
    return instance.provideContext();
  }
}

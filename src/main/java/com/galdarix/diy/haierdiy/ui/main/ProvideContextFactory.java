/*
 * Adapts MainActivityModule.provideContext to Dagger's Factory interface. Each get calls the
 * module and rejects a null result with NullPointerException. Caching is left to the caller;
 * MainActivityComponentImpl wraps this factory in DoubleCheck.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final MainActivityModule module;

  public ProvideContextFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(MainActivityModule module) {
    return new ProvideContextFactory(module);
  }

  /** Proxies {@link MainActivityModule#provideContext()}. */
  public static Context proxyProvideContext(MainActivityModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

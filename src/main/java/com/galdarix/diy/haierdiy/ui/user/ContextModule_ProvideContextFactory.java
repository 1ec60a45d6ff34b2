/*
 * Wraps a ContextModule as a Factory of Context. get() calls provideContext and rejects a null
 * result, while proxyProvideContext calls the method directly with no null check.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    // The assert only runs with assertions enabled; otherwise a null module surfaces as an
    // exception on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  /** Proxies {@link ContextModule#provideContext()}. */
  public static Context proxyProvideContext(ContextModule instance) {
    return instance.provideContext();
  }
}

/*
 * Dagger factory that returns the module's Context on each get; the component wraps it in
 * DoubleCheck so the first value is reused.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory
    implements Factory<Context> {
  private final ListActivityModule module;

  public ContextFactory(ListActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(ListActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link ListActivityModule#provideContext()}. */
  public static Context provideContext(ListActivityModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    // A null Context from the module is rejected by throwing with this message.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

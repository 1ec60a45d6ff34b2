/*
 * Dagger factory for the fragment's Context, taken from MallFragmentModule.provideContext on every
 * call.
 */
package com.galdarix.diy.mall.ui.mall;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {

  private final MallFragmentModule module;

  public ContextFactory(MallFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(MallFragmentModule module) {
    return new ContextFactory(module);
  }

  public static Context provideFrom(MallFragmentModule module) {
    return module.provideContext();
  }

  /**
   * provideFrom returns the module's value as is, while this throws when the module returns null,
   * as fragment.getContext() does before the fragment is attached.
   */
  public Context provide() {
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");  }

  @Override public Object get() {
    return provide();
  }
}

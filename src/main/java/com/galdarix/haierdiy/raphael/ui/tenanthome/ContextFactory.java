/*
 * Dagger factory that supplies a Context by calling TenantHomeFragmentModule.provideContext. It
 * does not cache the value; the component wraps it in DoubleCheck for that.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final TenantHomeFragmentModule module;

  public ContextFactory(TenantHomeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(TenantHomeFragmentModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(TenantHomeFragmentModule module) {
    return module.provideContext();
  }

  @Override
  public Context get() {
    // A null Context from the module fails this check with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

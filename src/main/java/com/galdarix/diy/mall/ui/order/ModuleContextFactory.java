/*
 * Dagger factory that supplies the activity as a Context by calling MyOrderModule on each get;
 * this class does no caching of its own.
 */
package com.galdarix.diy.mall.ui.order;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleContextFactory implements Factory<Context> {
  private final MyOrderModule module;

  public ModuleContextFactory(MyOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static Factory<Context> create(MyOrderModule module) {
    return new ModuleContextFactory(module);
  }

  public Context provideContext() {
    // A null from the module fails with NullPointerException here; provideContextFromModule skips
    // that check.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Context provideContextFromModule(MyOrderModule instance) {
    return instance.provideContext();
  }
}

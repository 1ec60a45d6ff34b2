/*
 * Supplies the activity Context from MineActivityModule to the dependency graph. get() calls the
 * module on every request and throws if it returns null. proxyProvideContextReplace calls the
 * module directly, without that null check.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final MineActivityModule module;

  public ActivityContextFactory(MineActivityModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module is only noticed
    // when get() is first called.
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(MineActivityModule module) {
    return new ActivityContextFactory(module);
  }

  /** Proxies {@link MineActivityModule#provideActivityContext()}. */
  public static Context proxyProvideContext(MineActivityModule instance) {
    return instance.provideActivityContext();
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that returns SettingModule's context on each get, failing with a NullPointerException if
 * the module returns null. The component wraps it in a caching provider. The static proxy calls
 * the module directly, without that null check.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final SettingModule module;

  public ContextFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SettingModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link SettingModule#provideContext()}. */
  public static Context proxyProvideContext(SettingModule instance) {
    return instance.provideContext();
  }
}

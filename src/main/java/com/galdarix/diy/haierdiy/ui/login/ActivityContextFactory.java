/*
 * Dagger factory that supplies the login screen's Context by calling
 * LoginActivityModule.provideContext on each get() and refusing a null result;
 * LoginActivityComponentImpl wraps it in DoubleCheck, so the module is asked only once.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final LoginActivityModule module;

  public ActivityContextFactory(LoginActivityModule module) {
    // The assert runs only when Java assertions are enabled; otherwise a null module fails later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(LoginActivityModule module) {
    return new ActivityContextFactory(module);
  }

  /** Proxies {@link LoginActivityModule#provideContext()}. */
  public static Context provideContextFromModule(LoginActivityModule instance) {
    return instance.provideContext();
  }
}

/*
 * Dagger factory that yields the activity Context from CommunityModule.provideContext on each get
 * and throws NullPointerException if the module returns null. proxyProvideContext calls the module
 * directly without that check.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityContextFactory implements Factory<Context> {
  private final CommunityModule module;

  public CommunityContextFactory(CommunityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    return Preconditions.checkNotNull(
        module.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CommunityModule module) {  
    return new CommunityContextFactory(module);
  }

  /** Proxies {@link CommunityModule#provideContext()}. */
  public static Context proxyProvideContext(CommunityModule instance) {
    return instance.provideContext();
  }
}

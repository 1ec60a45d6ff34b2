/*
 * Wraps CollectionModule.provideContext as an uncached Factory; the component wraps it in
 * DoubleCheck.provider so that one Context serves the whole component.
 */
package com.galdarix.diy.mall.ui.collection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionModuleContextFactory implements Factory<Context> {
  private final CollectionModule module;

  public CollectionModuleContextFactory(CollectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context is rejected here, before it can reach the toast helper or the loading dialog.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CollectionModule module) {
    return new CollectionModuleContextFactory(module);
  }

  /** Proxies {@link CollectionModule#provideContext()}. */
  public static Context proxyProvideContext(CollectionModule instance) {
    return instance.provideContext();
  }
}

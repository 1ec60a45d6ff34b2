/*
 * Dagger factory that supplies the activity Context from OrderDetailModule.provideContext on each
 * get call; the factory itself keeps no instance.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleContextFactory implements Factory<Context> {
  private final OrderDetailModule module;

  public ModuleContextFactory(OrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(OrderDetailModule module) {
    return new ModuleContextFactory(module);
  }

  /**
   * Unchecked variant with no null test.
   */
  public static Context proxyProvideContext(OrderDetailModule instance) {
    return instance.provideContext();
  }
}

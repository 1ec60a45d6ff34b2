/*
 * Dagger factory for the activity Context from ShoppingCartModule. It rejects a null result with a
 * NullPointerException. The component wraps it in DoubleCheck, so the module is asked only once.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory {
  private final ShoppingCartModule module;

  public ContextProviderFactory(ShoppingCartModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(ShoppingCartModule module) {
    return new ContextProviderFactory(module);
  }

  public static Context proxyProvideContext(ShoppingCartModule instance) {
    return instance.provideContext();
  }

  public Context provideContext() {
    // checkNotNull throws with the given message if provideContext returns null.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideContext();
  }
}

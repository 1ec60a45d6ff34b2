/*
 * Dagger factory that asks ShoppingCartModule for the container view on each get(). It turns a
 * null result into a NullPointerException carrying the given message.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewProviderFactory implements Factory {
  private final ShoppingCartModule module;

  public ContainerViewProviderFactory(ShoppingCartModule module) {
    // The assert runs only when the JVM has assertions enabled, so a null module may get through.
    assert module != null;
    this.module = module;
  }

  public static Factory<ShoppingCartContract.ContainerView> create(ShoppingCartModule module) {
    return new ContainerViewProviderFactory(module);
  }

  public static ShoppingCartContract.ContainerView proxyProvideContainerView(ShoppingCartModule instance) {
    return instance.provideContainerView();
  }

  public ShoppingCartContract.ContainerView provideContainerView() {
    // Nothing is cached here, so every call goes back to the module.
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideContainerView();
  }
}

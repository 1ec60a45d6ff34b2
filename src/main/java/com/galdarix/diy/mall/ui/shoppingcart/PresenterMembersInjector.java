/*
 * Members injector whose only job is to call attachPresenter on a ShoppingCartPresenter, which
 * registers that presenter with its view.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector {
  public PresenterMembersInjector() {
  }

  public static MembersInjector<ShoppingCartPresenter> create() {
    return new PresenterMembersInjector();
  }

  public void injectPresenter(ShoppingCartPresenter instance) {
    // A null instance throws NullPointerException here. The static variant below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();
  }

  @Override
  public void injectMembers(Object instance) {
    this.injectPresenter((ShoppingCartPresenter) instance);
  }

  public static void injectPresenterStatic(ShoppingCartPresenter instance) {
    instance.attachPresenter();
  }
}

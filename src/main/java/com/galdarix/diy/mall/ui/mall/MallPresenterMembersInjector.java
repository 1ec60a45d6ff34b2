/*
 * Members injector for MallPresenter whose only work is calling the injected method attach, which
 * registers the presenter with its view; inject rejects a null presenter with an explicit
 * NullPointerException.
 */
package com.galdarix.diy.mall.ui.mall;

import dagger.MembersInjector;

public final class MallPresenterMembersInjector implements MembersInjector<MallPresenter> {
  public MallPresenterMembersInjector() {}

  public static MembersInjector<MallPresenter> create() {
    return new MallPresenterMembersInjector();
  }

  @Override
  public void injectMembers(MallPresenter instance) {
    inject(instance);
  }

  public static void injectPresenter(MallPresenter instance) {
    instance.attach();
  }

  public void inject(MallPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      injectPresenter(instance);
    }
  }
}

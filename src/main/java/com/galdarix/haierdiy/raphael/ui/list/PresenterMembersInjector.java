/*
 * Members injector for the presenter whose only work is calling bindView; the presenter factory
 * runs it after construction.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import dagger.MembersInjector;

public final class PresenterMembersInjector
    implements MembersInjector<ListActivityPresenter> {
  public PresenterMembersInjector() { }

  public static MembersInjector<ListActivityPresenter> create() {
    return new PresenterMembersInjector();
  }

  @Override
  public void injectMembers(ListActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindView();
  }

  /**
   * This static form skips the null check.
   */
  public static void inject(ListActivityPresenter instance) {
    instance.bindView();
  }
}

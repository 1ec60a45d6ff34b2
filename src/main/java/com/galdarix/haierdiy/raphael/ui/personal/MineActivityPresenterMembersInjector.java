/*
 * Performs the presenter's method injection, which consists only of calling attachView.
 * injectMembers rejects a null presenter with a NullPointerException, while injectPresenter skips
 * that check.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import dagger.MembersInjector;

public final class MineActivityPresenterMembersInjector
    implements MembersInjector<MineActivityPresenter> {
  public MineActivityPresenterMembersInjector() {}

  public static MembersInjector<MineActivityPresenter> create() {
    return new MineActivityPresenterMembersInjector();
  }

  @Override
  public void injectMembers(MineActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static void injectPresenter(MineActivityPresenter instance) {
    instance.attachView();
  }
}

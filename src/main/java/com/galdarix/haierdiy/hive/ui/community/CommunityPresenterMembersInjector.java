/*
 * Dagger members injector for CommunityPresenter whose only injection is calling bindPresenter.
 * injectMembers rejects a null instance with NullPointerException, while the static
 * injectPresenter skips that check.
 */
package com.galdarix.haierdiy.hive.ui.community;

import dagger.MembersInjector;

public final class CommunityPresenterMembersInjector
    implements MembersInjector<CommunityPresenter> {
  @Override
  public void injectMembers(CommunityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindPresenter();
  }

  public static MembersInjector<CommunityPresenter> create() {
    return new CommunityPresenterMembersInjector();
  }

  public static void injectPresenter(CommunityPresenter instance) {
    instance.bindPresenter();
  }
}

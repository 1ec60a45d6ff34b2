/*
 * Dagger members injector for CommunityActivity. It fills the activity's presenter field with
 * whatever the presenter provider returns, either through an instance of this class or through the
 * static injectPresenter helper.
 */
package com.galdarix.haierdiy.hive.ui.community;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityActivityMembersInjector
    implements MembersInjector<CommunityActivity> {
  private final Provider<CommunityPresenter> presenterProvider;

  public CommunityActivityMembersInjector(Provider<CommunityPresenter> presenterProvider) {
    // The assert checks the provider only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CommunityActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the activity gets whatever instance the provider's
    // scope yields.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CommunityActivity> create(
      Provider<CommunityPresenter> presenterProvider) {  
    return new CommunityActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      CommunityActivity instance, Provider<CommunityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the presenter field of a RaphaelListActivity from a Provider, so each injection takes
 * whatever the provider hands out at that moment. The component builds one of these over its
 * presenter provider and calls injectMembers from inject.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector
    implements MembersInjector<RaphaelListActivity> {
  private final Provider<ListActivityPresenter> presenterProvider;

  public ActivityMembersInjector(Provider<ListActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RaphaelListActivity> create(Provider<ListActivityPresenter> presenterProvider) {
    return new ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RaphaelListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static path skips the null check, so a null instance fails on the field write instead.
   */
  public static void injectPresenter(RaphaelListActivity instance, Provider<ListActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the fragment's injectable presenter field from a provider. TestComponentImpl wires it to
 * PresenterFactory, so each injection builds a new presenter bound to the fragment.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<DesignCenterTestFragment> {
  private final Provider<TestPresenter> presenterProvider;

  public FragmentMembersInjector(Provider<TestPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DesignCenterTestFragment instance) {  
    // Rejects null before touching the provider, so no presenter is built for an injection that
    // would fail.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, with no caching here; injecting the same fragment
    // twice replaces its presenter with a second one.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DesignCenterTestFragment> create(Provider<TestPresenter> presenterProvider) {  
    return new FragmentMembersInjector(presenterProvider);
  }

  /**
   * Performs the same assignment without the null check, so a null instance causes a
   * NullPointerException on the field access.
   */
  public static void injectPresenter(DesignCenterTestFragment instance, Provider<TestPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

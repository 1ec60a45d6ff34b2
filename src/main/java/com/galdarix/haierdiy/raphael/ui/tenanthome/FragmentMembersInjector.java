/*
 * Fills TenantHomeFragment's presenter field from the presenter provider. In the component that
 * provider is an unscoped PresenterFactory, so each injection builds a new presenter.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<TenantHomeFragment> {
  private final Provider<TenantHomeFragmentPresenter> presenterProvider;

  public FragmentMembersInjector(Provider<TenantHomeFragmentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TenantHomeFragment> create(
      Provider<TenantHomeFragmentPresenter> presenterProvider) {
    return new FragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      TenantHomeFragment instance, Provider<TenantHomeFragmentPresenter> presenterProvider) {
    // Unlike injectMembers, this static path does not reject a null instance.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(TenantHomeFragment instance) {
    // A null fragment is rejected before the provider runs, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the activity's presenter field from a Provider. Each injectMembers call asks the provider
 * again, and the component passes an unscoped presenter factory, so every injection builds a fresh
 * presenter.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionListActivity_MembersInjector implements MembersInjector<CollectionListActivity> {
  private final Provider<CollectionListPresenter> presenterProvider;

  public CollectionListActivity_MembersInjector(Provider<CollectionListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CollectionListActivity instance) {
    // A null instance fails at once, before the provider is asked, so no presenter is built and
    // attached for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CollectionListActivity> create(
      Provider<CollectionListPresenter> presenterProvider) {
    return new CollectionListActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      CollectionListActivity instance, Provider<CollectionListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

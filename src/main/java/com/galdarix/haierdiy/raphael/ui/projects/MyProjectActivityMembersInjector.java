/*
 * Fills the presenter field of a MyProjectActivity. injectMembers throws on a null activity and
 * then assigns one presenter taken from the provider, while the static injectPresenter makes the
 * same assignment without the null check.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProjectActivityMembersInjector
    implements MembersInjector<MyProjectActivity> {
  private final Provider<ProjectPresenter> presenterProvider;

  public MyProjectActivityMembersInjector(Provider<ProjectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two injections share one presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyProjectActivity> create(Provider<ProjectPresenter> presenterProvider) {
    return new MyProjectActivityMembersInjector(presenterProvider);
  }

  /**
   * Sets the presenter field of the given activity from {@code presenterProvider}.
   */
  public static void injectPresenter(MyProjectActivity instance, Provider<ProjectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the presenter field of a ProjectDetailActivity from a Provider. The instance path
 * (injectMembers, then inject) uses the provider held since construction and rejects a null
 * activity. The static injectPresenter takes the provider as an argument and skips the null check.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailActivityMembersInjector
    implements MembersInjector<ProjectDetailActivity> {
  private final Provider<ProjectDetailPresenter> presenterProvider;

  public ProjectDetailActivityMembersInjector(Provider<ProjectDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectDetailActivity> create(
      Provider<ProjectDetailPresenter> presenterProvider) {
    return new ProjectDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailActivity instance) {
    inject(instance);
  }

  public static void injectPresenter(
      ProjectDetailActivity instance, Provider<ProjectDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public void inject(ProjectDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether activities share a presenter depends on
    // the provider, not on this class.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Finishes a built ProjectDetailPresenter by calling its registerWithView method. The
 * injectMembers and inject path checks for null first; the static injectPresenter calls the method
 * directly.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<ProjectDetailPresenter> {

  public PresenterMembersInjector() {}

  public static MembersInjector<ProjectDetailPresenter> create() {
    return new PresenterMembersInjector();
  }

  @Override
  public void injectMembers(ProjectDetailPresenter instance) {
    inject(instance);
  }

  public static void injectPresenter(ProjectDetailPresenter instance) {
    instance.registerWithView();
  }

  public void inject(ProjectDetailPresenter instance) {
    // A null presenter fails here with a clear message instead of inside registerWithView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerWithView();
  }
}

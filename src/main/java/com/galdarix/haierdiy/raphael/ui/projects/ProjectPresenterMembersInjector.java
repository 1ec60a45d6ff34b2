/*
 * Performs ProjectPresenter's method injection. injectMembers throws a NullPointerException on a
 * null presenter and otherwise calls bindToView, which registers the presenter with its view;
 * injectBindToView makes the same call without the null check.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import dagger.MembersInjector;

public final class ProjectPresenterMembersInjector
    implements MembersInjector<ProjectPresenter> {
  @Override
  public void injectMembers(ProjectPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindToView();
  }

  public static MembersInjector<ProjectPresenter> create() {
    return new ProjectPresenterMembersInjector();
  }

  /**
   * Calls {@link ProjectPresenter#bindToView()} on the given instance.
   */
  public static void injectBindToView(ProjectPresenter instance) {
    instance.bindToView();;
  }
}

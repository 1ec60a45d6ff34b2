/*
 * Builds a ProjectPresenter for Dagger. Each get takes a DataManager and a container view from the
 * providers and constructs the presenter, then runs the members injector on it. As a result,
 * bindToView has already called view.setPresenter by the time the presenter is returned.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectPresenterFactory implements Factory<ProjectPresenter> {
  private final MembersInjector<ProjectPresenter> membersInjector;

  private final Provider<DataManager> projectDataProvider;

  private final Provider<MyProjectActivityContract.ContainerView> viewProvider;

  public ProjectPresenterFactory(
      MembersInjector<ProjectPresenter> membersInjector,
      Provider<DataManager> projectDataProvider,
      Provider<MyProjectActivityContract.ContainerView> viewProvider) {
    // These asserts check the arguments only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert projectDataProvider != null;
    this.projectDataProvider = projectDataProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProjectPresenter get() {
    // Member injection has to follow construction because bindToView uses the view passed to the
    // constructor; MembersInjectors.injectMembers returns the same instance once it has been
    // injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProjectPresenter(projectDataProvider.get(), viewProvider.get()));
  }

  public static Factory<ProjectPresenter> create(
      MembersInjector<ProjectPresenter> membersInjector,
      Provider<DataManager> projectDataProvider,
      Provider<MyProjectActivityContract.ContainerView> viewProvider) {
    return new ProjectPresenterFactory(membersInjector, projectDataProvider, viewProvider);
  }
}

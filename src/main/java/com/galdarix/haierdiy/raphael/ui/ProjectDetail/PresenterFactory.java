/*
 * Builds a new ProjectDetailPresenter on every get() call. It takes a DataManager and a
 * ContainerView from the two providers and passes them to the constructor. It then hands the
 * finished object to the members injector and returns it. The static create method only forwards
 * to the constructor, and nothing is cached, so two get() calls give two presenters.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ProjectDetailPresenter> {
  private final MembersInjector<ProjectDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ProjectDetailActivityContract.ContainerView> containerViewProvider;

  public PresenterFactory(
      MembersInjector<ProjectDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ProjectDetailActivityContract.ContainerView> containerViewProvider) {
    // These asserts reject null collaborators only when JVM assertions are enabled; otherwise a
    // null provider shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public ProjectDetailPresenter get() {
    // The presenter is fully constructed before the injector runs on it, and the injected instance
    // is what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProjectDetailPresenter(dataManagerProvider.get(), containerViewProvider.get()));
  }

  public static Factory<ProjectDetailPresenter> create(
      MembersInjector<ProjectDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ProjectDetailActivityContract.ContainerView> containerViewProvider) {
    return new PresenterFactory(membersInjector, dataManagerProvider, containerViewProvider);
  }
}

/*
 * Dagger factory that builds a new ListActivityPresenter on every get from the DataManager and
 * container view, then runs the members injector on it before returning it. Each get pulls both
 * providers and caches nothing here, so any reuse of objects depends only on the providers passed
 * in.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory 
    implements Factory<ListActivityPresenter> {
  private final MembersInjector<ListActivityPresenter> membersInjector;

  private final Provider<DataManager> dataManager;

  private final Provider<ListActivityContract.ContainerView> containerView;

  public PresenterFactory(
      MembersInjector<ListActivityPresenter> membersInjector,
      Provider<DataManager> dataManager,
      Provider<ListActivityContract.ContainerView> containerView) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManager != null;
    this.dataManager = dataManager;
    assert containerView != null;
    this.containerView = containerView;
  }

  public static Factory<ListActivityPresenter> create(
      MembersInjector<ListActivityPresenter> membersInjector,
      Provider<DataManager> dataManager,
      Provider<ListActivityContract.ContainerView> containerView) {
    return new PresenterFactory(
            membersInjector, dataManager, containerView);
  }

  @Override
  public ListActivityPresenter get() {
    // Injection runs after the constructor, so bindView in the members injector acts on a
    // presenter that has already received its data manager and view.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ListActivityPresenter(
                dataManager.get(),
                containerView.get()));
  }
}

/*
 * Dagger factory that builds a TenantHomeFragmentPresenter. It takes a DataManager and a
 * ContainerView from their providers, then runs the presenter's members injector on the new
 * object. Nothing is cached, so every get returns a fresh presenter.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentContract.ContainerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<TenantHomeFragmentPresenter> {
  private final MembersInjector<TenantHomeFragmentPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ContainerView> containerViewProvider;

  public PresenterFactory(
      MembersInjector<TenantHomeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ContainerView> containerViewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  public static Factory<TenantHomeFragmentPresenter> create(
      MembersInjector<TenantHomeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ContainerView> containerViewProvider) {
    return new PresenterFactory(membersInjector, dataManagerProvider, containerViewProvider);
  }

  @Override
  public TenantHomeFragmentPresenter get() {
    // Order matters here. The constructor sets dataManager and view first, then the members
    // injector calls attachToView, which uses that view to call setPresenter. Injecting before
    // construction finished would leave view null. Each call also calls get once on both
    // providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TenantHomeFragmentPresenter(dataManagerProvider.get(), containerViewProvider.get()));
  }
}

/*
 * Creates a new MineActivityPresenter on every get(). It pulls a DataManager and a ContainerView
 * from their providers, calls the @Inject constructor, then runs the members injector, which calls
 * attachView. Because the view is fetched on each call, every presenter built here registers
 * itself with that view.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineActivityPresenterFactory
    implements Factory<MineActivityPresenter> {
  private final MembersInjector<MineActivityPresenter> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<MineActivityContract.ContainerView> viewProvider;

  public MineActivityPresenterFactory(
      MembersInjector<MineActivityPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<MineActivityContract.ContainerView> viewProvider) {
    // These asserts only check for null when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static Factory<MineActivityPresenter> create(
      MembersInjector<MineActivityPresenter> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<MineActivityContract.ContainerView> viewProvider) {
    return new MineActivityPresenterFactory(
        presenterMembersInjector, dataManagerProvider, viewProvider);
  }

  @Override
  public MineActivityPresenter get() {
    // injectMembers runs after construction and returns the same instance, so callers never
    // receive a presenter whose attachView has not run.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MineActivityPresenter(dataManagerProvider.get(), viewProvider.get()));
  }
}

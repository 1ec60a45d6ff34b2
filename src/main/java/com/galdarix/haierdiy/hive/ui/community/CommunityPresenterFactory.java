/*
 * Dagger factory that builds a new CommunityPresenter on every get. It pulls a DataManager and a
 * ContainerView from their providers and passes them to the constructor. It then runs the members
 * injector on the result, which calls bindPresenter to link presenter and view.
 */
package com.galdarix.haierdiy.hive.ui.community;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.galdarix.haierdiy.hive.data.DataManager;

public final class CommunityPresenterFactory implements Factory<CommunityPresenter> {
  private final MembersInjector<CommunityPresenter> membersInjector;

  private final Provider<DataManager> dataSourceProvider;

  private final Provider<CommunityActivityContract.ContainerView> viewProvider;

  public CommunityPresenterFactory(
      MembersInjector<CommunityPresenter> membersInjector,
      Provider<DataManager> dataSourceProvider,
      Provider<CommunityActivityContract.ContainerView> viewProvider) {
    // These asserts check for null only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommunityPresenter get() {  
    // Member injection must follow construction because bindPresenter uses the view set by the
    // constructor. MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector, 
        new CommunityPresenter(dataSourceProvider.get(), viewProvider.get()));
  }

  public static Factory<CommunityPresenter> create(
      MembersInjector<CommunityPresenter> membersInjector,
      Provider<DataManager> dataSourceProvider,
      Provider<CommunityActivityContract.ContainerView> viewProvider) {  
    return new CommunityPresenterFactory(membersInjector, dataSourceProvider, viewProvider);
  }
}

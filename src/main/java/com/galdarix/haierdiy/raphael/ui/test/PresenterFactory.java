/*
 * Builds a new TestPresenter on each request from the data manager and view providers, then runs
 * the presenter's injectable methods. The presenter therefore attaches itself to the view before
 * the caller receives it.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<TestPresenter> {
  private final MembersInjector<TestPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TestConstract.View> viewProvider;

  public PresenterFactory(
      MembersInjector<TestPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<TestConstract.View> viewProvider) {  
    // These checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TestPresenter get() {  
    // The data manager is resolved before the view, the constructor runs, and only then does
    // membersInjector call attachView. The returned presenter has already been passed to the
    // view's setPresenter.
    return MembersInjectors.injectMembers(
        membersInjector, new TestPresenter(dataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<TestPresenter> create(
      MembersInjector<TestPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<TestConstract.View> viewProvider) {  
    return new PresenterFactory(membersInjector, dataManagerProvider, viewProvider);
  }
}

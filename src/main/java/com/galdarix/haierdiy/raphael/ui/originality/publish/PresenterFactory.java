/*
 * Builds a new PublishOriginalityPresenter on each get, with nothing cached. The constructor
 * receives a DataManager and the ContainerView from the two providers, and then the members
 * injector runs on the new object. The component supplies PresenterMembersInjector, whose only
 * step is bindView, so a presenter returned here has already set itself as its view's presenter.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PublishOriginalityPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<PublishOriginalityPresenter> membersInjector;

  private final Provider<DataManager> dataProvider;

  private final Provider<PublishOriginalityActivityContract.ContainerView> containerViewProvider;

  public PresenterFactory(
      MembersInjector<PublishOriginalityPresenter> membersInjector,
      Provider<DataManager> dataProvider,
      Provider<PublishOriginalityActivityContract.ContainerView> containerViewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  public static Factory<PublishOriginalityPresenter> create(
      MembersInjector<PublishOriginalityPresenter> membersInjector,
      Provider<DataManager> dataProvider,
      Provider<PublishOriginalityActivityContract.ContainerView> containerViewProvider) {
    return new PresenterFactory(
        membersInjector, dataProvider, containerViewProvider);
  }

  @Override
  public PublishOriginalityPresenter get() {
    return newPresenter();
  }

  public PublishOriginalityPresenter newPresenter() {
    // Order matters: the view is passed to the constructor before the injector calls bindView,
    // which uses it. MembersInjectors.injectMembers returns the same instance once injection is
    // done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PublishOriginalityPresenter(
            dataProvider.get(), containerViewProvider.get()));
  }
}

/*
 * Builds a new CollectionListPresenter on every get. It takes a DataManager and a ContainerView
 * from their providers, calls the constructor, then runs the members injector, which calls
 * attachView. Construction must come first because attachView uses the containerView field that
 * the constructor sets. No instance is cached here.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivityContract.ContainerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionListPresenter_Factory implements Factory<CollectionListPresenter> {
  private final MembersInjector<CollectionListPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ContainerView> containerViewProvider;

  public CollectionListPresenter_Factory(
      MembersInjector<CollectionListPresenter> collectionListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ContainerView> containerViewProvider) {
    // These assertions run only with JVM assertions enabled, so a null provider normally passes
    // here and fails later, at get.
    assert collectionListPresenterMembersInjector != null;
    this.membersInjector = collectionListPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public CollectionListPresenter get() {
    // Both providers are asked afresh on each call, so two calls give two presenters, each
    // attached to the view it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new CollectionListPresenter(dataManagerProvider.get(), containerViewProvider.get()));
  }

  public static Factory<CollectionListPresenter> create(
      MembersInjector<CollectionListPresenter> collectionListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ContainerView> containerViewProvider) {
    return new CollectionListPresenter_Factory(
        collectionListPresenterMembersInjector, dataManagerProvider, containerViewProvider);
  }
}

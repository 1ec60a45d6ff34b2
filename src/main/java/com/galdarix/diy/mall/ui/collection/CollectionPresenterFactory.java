/*
 * Builds a CollectionPresenter in two steps on every get(): the constructor receives the
 * repository and the container view from their providers, and then the members injector runs on
 * the new object. Nothing is cached, so each request yields a fresh presenter.
 */
package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> injector;
  private final Provider<MallDataRepository> dataManagerProvider;
  private final Provider<CollectionContract.ContainerView> viewProvider;

  public CollectionPresenterFactory(
      MembersInjector<CollectionPresenter> injector,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<CollectionContract.ContainerView> viewProvider) {
    assert injector != null;
    this.injector = injector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CollectionPresenter get() {
    // Injection runs after construction, so the bindToView call made by
    // CollectionPresenterMembersInjector sees a fully constructed presenter; injectMembers returns
    // that same instance.
    return MembersInjectors.injectMembers(
        injector, new CollectionPresenter(dataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<CollectionPresenter> create(
      MembersInjector<CollectionPresenter> injector,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<CollectionContract.ContainerView> viewProvider) {
    return new CollectionPresenterFactory(injector, dataManagerProvider, viewProvider);
  }
}

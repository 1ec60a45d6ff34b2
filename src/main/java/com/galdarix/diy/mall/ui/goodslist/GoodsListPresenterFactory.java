/*
 * Dagger factory that builds a new GoodsListPresenter on every get() call. It takes a repository
 * and a container view from their providers and passes them to the constructor. It then runs the
 * members injector on the new instance before returning it. The three collaborators are fixed when
 * the factory is constructed.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListPresenterFactory implements Factory<GoodsListPresenter> {
  private final MembersInjector<GoodsListPresenter> membersInjector;

  private final Provider<MallDataRepository> dataManagerProvider;

  private final Provider<GoodsListContract.ContainerView> containerViewProvider;

  public GoodsListPresenterFactory(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<GoodsListContract.ContainerView> containerViewProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and shows up later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // Construction comes before member injection, so the injector's attachToView call always sees
    // a fully constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsListPresenter(dataManagerProvider.get(), containerViewProvider.get()));
  }

  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<GoodsListContract.ContainerView> containerViewProvider) {
    return new GoodsListPresenterFactory(
        membersInjector, dataManagerProvider, containerViewProvider);
  }
}

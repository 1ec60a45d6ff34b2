/*
 * Dagger factory that builds a new GoodsDetailPresenter on every get. It passes in the repository
 * and container view from their providers, then runs the members injector on the new presenter
 * before returning it.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> membersInjector;
  private final Provider<MallDataRepository> dataProvider;
  private final Provider<GoodsDetailContract.ContainerView> viewProvider;

  public GoodsDetailPresenterFactory(MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<MallDataRepository> dataProvider, Provider<GoodsDetailContract.ContainerView> viewProvider) {
    // Assertions are optional at runtime, so a null argument may only show up as a
    // NullPointerException when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static Factory<GoodsDetailPresenter> create(MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<MallDataRepository> dataProvider, Provider<GoodsDetailContract.ContainerView> viewProvider) {
    return new GoodsDetailPresenterFactory(membersInjector, dataProvider, viewProvider);
  }

  @Override
  public GoodsDetailPresenter get() {
    // injectMembers runs the injector and returns that same instance, so member injection finishes
    // before the caller receives the presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsDetailPresenter(dataProvider.get(), viewProvider.get()));
  }
}

/*
 * Dagger factory that builds a fresh OrderDetailPresenter on each get. It pulls the data
 * repository and the container view from their providers, constructs the presenter, then runs the
 * members injector on it before returning.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenterFactory
    implements Factory<OrderDetailPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<MallDataRepository> dataSourceProvider;

  private final Provider<OrderDetailContract.ContainerView> containerViewProvider;

  public OrderDetailPresenterFactory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<MallDataRepository> dataSourceProvider,
      Provider<OrderDetailContract.ContainerView> containerViewProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider fails on
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Order matters: the repository is fetched, then the view, then the constructor runs, and only
    // then injectMembers, which returns that same presenter instance.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderDetailPresenter(dataSourceProvider.get(), containerViewProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<MallDataRepository> dataSourceProvider,
      Provider<OrderDetailContract.ContainerView> containerViewProvider) {
    return new OrderDetailPresenterFactory(membersInjector, dataSourceProvider, containerViewProvider);
  }
}

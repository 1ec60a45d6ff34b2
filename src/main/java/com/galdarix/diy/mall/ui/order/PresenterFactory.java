/*
 * Dagger factory that builds a new MyOrderPresenter on every get. It pulls the repository and view
 * from their providers, calls the constructor, then runs the members injector. The injector's
 * attachPresenter call registers the presenter with the view, so the presenter returned here is
 * already attached.
 */
package com.galdarix.diy.mall.ui.order;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MyOrderPresenter> {
  private final MembersInjector<MyOrderPresenter> membersInjector;

  private final Provider<MallDataRepository> repository;

  private final Provider<MyOrderContract.ContainerView> view;

  public PresenterFactory(
      MembersInjector<MyOrderPresenter> membersInjector,
      Provider<MallDataRepository> repository,
      Provider<MyOrderContract.ContainerView> view) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert view != null;
    this.view = view;
  }

  public static Factory<MyOrderPresenter> create(
      MembersInjector<MyOrderPresenter> membersInjector,
      Provider<MallDataRepository> repository,
      Provider<MyOrderContract.ContainerView> view) {
    return new PresenterFactory(membersInjector, repository, view);
  }

  @Override
  public MyOrderPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so attachment
    // is done before the presenter reaches any caller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyOrderPresenter(repository.get(), view.get()));
  }
}

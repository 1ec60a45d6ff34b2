/*
 * Dagger factory that builds a new MallPresenter on each get: it pulls the repository and view
 * from their providers, calls the constructor, then runs the members injector, whose work ends in
 * attach. The injector step must follow construction so that view.setPresenter is handed the
 * finished presenter.
 */
package com.galdarix.diy.mall.ui.mall;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.galdarix.diy.mall.data.MallDataRepository;

public final class MallPresenterFactory implements Factory {

  private final MembersInjector<MallPresenter> membersInjector;

  private final Provider<MallDataRepository> repositoryProvider;

  private final Provider<MallFragmentContract.ContainerView> viewProvider;

  public MallPresenterFactory(
      MembersInjector<MallPresenter> membersInjector,
      Provider<MallDataRepository> repositoryProvider,
      Provider<MallFragmentContract.ContainerView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static Factory<MallPresenter> create(
      MembersInjector<MallPresenter> membersInjector,
      Provider<MallDataRepository> repositoryProvider,
      Provider<MallFragmentContract.ContainerView> viewProvider) {
    return new MallPresenterFactory(membersInjector, repositoryProvider, viewProvider);
  }

  public MallPresenter createPresenter() {
    // injectMembers returns the same instance after injecting it, so the caller gets the already
    // attached presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new MallPresenter(repositoryProvider.get(), viewProvider.get()));
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}

/*
 * Dagger factory that builds a new ShoppingCartPresenter on each get() and does no caching. It
 * resolves the repository and container view providers, passes both to the constructor, and then
 * runs the members injector on the result. That injector calls attachPresenter, so the view
 * receives its presenter reference before the presenter is returned.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final MembersInjector<ShoppingCartPresenter> presenterMembersInjector;
  private final Provider<MallDataRepository> dataManagerProvider;
  private final Provider<ShoppingCartContract.ContainerView> containerViewProvider;

  public PresenterFactory(MembersInjector<ShoppingCartPresenter> presenterMembersInjector,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<ShoppingCartContract.ContainerView> containerViewProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // in createPresenter.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert containerViewProvider != null;
    this.containerViewProvider = containerViewProvider;
  }

  public static Factory<ShoppingCartPresenter> create(MembersInjector<ShoppingCartPresenter> presenterMembersInjector,
      Provider<MallDataRepository> dataManagerProvider,
      Provider<ShoppingCartContract.ContainerView> containerViewProvider) {
    return new PresenterFactory(presenterMembersInjector, dataManagerProvider, containerViewProvider);
  }

  public ShoppingCartPresenter createPresenter() {
    // The constructor runs first, so view is set before the injected attachPresenter uses it.
    // injectMembers returns the same instance after injecting it.
    return MembersInjectors.injectMembers(presenterMembersInjector, new ShoppingCartPresenter(dataManagerProvider.get(), containerViewProvider.get()));
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}

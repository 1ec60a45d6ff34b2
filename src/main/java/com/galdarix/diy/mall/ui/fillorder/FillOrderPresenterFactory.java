/*
 * Builds a FillOrderPresenter on each get call. It fetches the repository and view from their
 * providers, constructs the presenter, and then runs the members injector over it. That order
 * matters, because injection runs only on a fully constructed presenter.
 */
package com.galdarix.diy.mall.ui.fillorder;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FillOrderPresenterFactory implements Factory<FillOrderPresenter> {
  private final MembersInjector<FillOrderPresenter> membersInjector;
  private final Provider<MallDataRepository> repositoryProvider;
  private final Provider<FillOrderContract.ContainerView> viewProvider;

  public FillOrderPresenterFactory(MembersInjector<FillOrderPresenter> membersInjector, Provider<MallDataRepository> repositoryProvider, Provider<FillOrderContract.ContainerView> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FillOrderPresenter get() {  
    // Nothing is cached here, so each get returns a new presenter; any scoping has to come from
    // whatever wraps this factory.
    return MembersInjectors.injectMembers(membersInjector, new FillOrderPresenter(repositoryProvider.get(), viewProvider.get()));  
  }

  public static Factory<FillOrderPresenter> create(MembersInjector<FillOrderPresenter> membersInjector, Provider<MallDataRepository> repositoryProvider, Provider<FillOrderContract.ContainerView> viewProvider) {  
      return new FillOrderPresenterFactory(membersInjector, repositoryProvider, viewProvider);
  }
}

/*
 * Dagger factory for MainPresenter: get builds a new presenter from the current repository and
 * container view, then runs the members injector on it, which is what calls attachView and
 * registers the presenter with the view.
 */
package com.galdarix.diy.haierdiy.ui.main;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<MallDataRepository> dataManagerProvider;
    private final Provider<MainContract.ContainerView> containerViewProvider;

    public MainPresenterFactory(MembersInjector<MainPresenter> membersInjector,
                                Provider<MallDataRepository> dataManagerProvider,
                                Provider<MainContract.ContainerView> containerViewProvider) {
        // These asserts only check for null when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
    }

    @Override
    public MainPresenter get() {
        // The order matters: the constructor must finish before injection, because attachView uses
        // the containerView the constructor stored; each call of get yields a new presenter
        // object.
        return MembersInjectors.injectMembers(
                membersInjector, new MainPresenter(dataManagerProvider.get(), containerViewProvider.get()));
    }

    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> membersInjector,
            Provider<MallDataRepository> dataManagerProvider,
            Provider<MainContract.ContainerView> containerViewProvider) {
        return new MainPresenterFactory(membersInjector, dataManagerProvider, containerViewProvider);
    }

}

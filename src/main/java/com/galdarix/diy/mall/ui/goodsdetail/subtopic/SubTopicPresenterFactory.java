/*
 * Dagger Factory that builds a SubTopicPresenter from a MallDataRepository and a ContainerView,
 * both drawn fresh from their providers on every call, then runs the members injector on the new
 * instance before returning it. get() and newInstance() follow the same path, so each call yields
 * a new presenter; nothing is cached here.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubTopicPresenterFactory implements Factory<SubTopicPresenter> {

    private final MembersInjector<SubTopicPresenter> membersInjector;

    private final Provider<MallDataRepository> dataManagerProvider;

    private final Provider<SubTopicContract.ContainerView> containerViewProvider;

    public SubTopicPresenterFactory(
            MembersInjector<SubTopicPresenter> membersInjector,
            Provider<MallDataRepository> dataManagerProvider,
            Provider<SubTopicContract.ContainerView> containerViewProvider) {
        // The asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, inside newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
    }

    @Override
    public SubTopicPresenter get() {
        return newInstance();
    }

    public static Factory<SubTopicPresenter> create(
            MembersInjector<SubTopicPresenter> membersInjector,
            Provider<MallDataRepository> dataManagerProvider,
            Provider<SubTopicContract.ContainerView> containerViewProvider) {
        return new SubTopicPresenterFactory(
                membersInjector, dataManagerProvider, containerViewProvider);
    }

    public SubTopicPresenter newInstance() {
        // Construction comes first and member injection second, so the injector always receives a
        // fully constructed presenter.
        return MembersInjectors.injectMembers(
        membersInjector,
        new SubTopicPresenter(
            dataManagerProvider.get(),
            containerViewProvider.get()));
    }
}

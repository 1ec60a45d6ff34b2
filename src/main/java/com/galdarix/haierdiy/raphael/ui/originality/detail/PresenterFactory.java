/*
 * Builds a new presenter on every get. It asks the data-manager and container-view providers for
 * their values, constructs the presenter with them, then runs the members injector, which calls
 * attachPresenter so the view holds this presenter. Nothing is cached, so repeated gets return
 * distinct presenters, and each one attaches itself to the view in turn.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DetailOriginalityPresenter> {
    private final Provider<DetailOriginalityActivityContract.ContainerView> containerViewProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final MembersInjector<DetailOriginalityPresenter> membersInjector;

    public PresenterFactory(MembersInjector<DetailOriginalityPresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<DetailOriginalityActivityContract.ContainerView> containerViewProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument shows up
        // as a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
    }

    public static Factory<DetailOriginalityPresenter> create(MembersInjector<DetailOriginalityPresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<DetailOriginalityActivityContract.ContainerView> containerViewProvider) {
        return new PresenterFactory(membersInjector, dataManagerProvider, containerViewProvider);
    }

    @Override
    public DetailOriginalityPresenter get() {
        // injectMembers returns the same instance after injection, so the caller receives a
        // presenter that is already attached to its view.
        return MembersInjectors.injectMembers(
            membersInjector,
            new DetailOriginalityPresenter(dataManagerProvider.get(), containerViewProvider.get()));
    }
}

/*
 * Builds a new ProjectProcessPresenter on every get from a DataManager and a ContainerView taken
 * from their providers. It then runs the members injector on it, which makes the presenter
 * register itself with the view. Nothing is cached, so each call yields a fresh presenter bound to
 * the view.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ProjectProcessPresenter> {
    private final MembersInjector<ProjectProcessPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ProjectProcessActivityContract.ContainerView> containerViewProvider;

    public PresenterFactory(MembersInjector<ProjectProcessPresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<ProjectProcessActivityContract.ContainerView> containerViewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
    }

    @Override
    public ProjectProcessPresenter get() {
        // Construction must come first, because attachPresenter reads the view that the
        // constructor sets; injectMembers then returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new ProjectProcessPresenter(dataManagerProvider.get(), containerViewProvider.get()));
    }

    public static Factory<ProjectProcessPresenter> create(MembersInjector<ProjectProcessPresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<ProjectProcessActivityContract.ContainerView> containerViewProvider) {
        return new PresenterFactory(membersInjector, dataManagerProvider, containerViewProvider);
    }
}

/*
 * Builds a DesignerPresenter each time get is called. It pulls a DataManager and a ContainerView
 * from their providers, constructs the presenter with them, then hands the presenter to the
 * members injector before returning it. No instance is cached, so every get yields a new presenter
 * and asks both providers again.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DesignerPresenter> {
    private final MembersInjector<DesignerPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<DesignerActivityContract.ContainerView> containerViewProvider;

    public PresenterFactory(MembersInjector<DesignerPresenter> membersInjector,
                            Provider<DataManager> dataManagerProvider,
                            Provider<DesignerActivityContract.ContainerView> containerViewProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // surfaces later as a NullPointerException inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
    }

    public static Factory<DesignerPresenter> create(
        MembersInjector<DesignerPresenter> membersInjector,
        Provider<DataManager> dataManagerProvider,
        Provider<DesignerActivityContract.ContainerView> containerViewProvider) {
        return new PresenterFactory(membersInjector, dataManagerProvider, containerViewProvider);
    }

    public DesignerPresenter createPresenter() {
        // Member injection runs after construction, so with PresenterMembersInjector, attachToView
        // is called on a fully built presenter that already holds its DataManager and view.
        return MembersInjectors.injectMembers(
            membersInjector,
            new DesignerPresenter(dataManagerProvider.get(), containerViewProvider.get()));
    }

    @Override
    public DesignerPresenter get() {
        return createPresenter();
    }
}

/*
 * Builds an AttentionPresenter from a repository provider and a view provider, then runs member
 * injection on it. That member injection calls attachToView, so every presenter handed out is
 * already registered with its view. get creates a new presenter on each call, because this factory
 * caches nothing.
 */
package com.galdarix.diy.mall.ui.attention;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.galdarix.diy.mall.data.MallDataRepository;

import javax.inject.Provider;

public final class AttentionPresenter_Factory implements Factory<AttentionPresenter> {
    private final MembersInjector<AttentionPresenter> membersInjector;
    private final Provider<MallDataRepository> dataManagerProvider;
    private final Provider<AttentionContract.ContainerView> viewProvider;

    public AttentionPresenter_Factory(MembersInjector<AttentionPresenter> membersInjector, Provider<MallDataRepository> dataManagerProvider, Provider<AttentionContract.ContainerView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public AttentionPresenter createPresenter() {
        // The constructor runs first, so view is set before the injector's attachToView reads it.
        return MembersInjectors.injectMembers(this.membersInjector, new AttentionPresenter(this.dataManagerProvider.get(), this.viewProvider.get()));
    }

    public static Factory<AttentionPresenter> create(MembersInjector<AttentionPresenter> membersInjector, Provider<MallDataRepository> dataManagerProvider, Provider<AttentionContract.ContainerView> viewProvider) {
        return new AttentionPresenter_Factory(membersInjector, dataManagerProvider, viewProvider);
    }

    /**
     * Each call returns a fresh presenter; any reuse has to come from whoever holds the result.
     */
    public AttentionPresenter get() {
        return this.createPresenter();
    }
}

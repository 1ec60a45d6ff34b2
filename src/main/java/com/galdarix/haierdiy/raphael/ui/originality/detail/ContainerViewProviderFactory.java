/*
 * Provider that asks the module for the container view on every get. get throws
 * NullPointerException with the given message if the module returns null, while the static
 * provideContainerView returns the module's value unchecked. In the component it feeds the
 * presenter factory, so the presenter's view is the module's activity.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewProviderFactory implements Factory<DetailOriginalityActivityContract.ContainerView> {
    private final DetailOriginalityModule module;

    public ContainerViewProviderFactory(DetailOriginalityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<DetailOriginalityActivityContract.ContainerView> create(DetailOriginalityModule module) {
        return new ContainerViewProviderFactory(module);
    }

    @Override
    public DetailOriginalityActivityContract.ContainerView get() {
        return Preconditions.checkNotNull(
                module.provideContainerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /** Proxies {@link DetailOriginalityModule#provideContainerView()}. */
    public static DetailOriginalityActivityContract.ContainerView provideContainerView(DetailOriginalityModule instance) {
        return instance.provideContainerView();
    }
}

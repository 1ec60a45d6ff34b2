/*
 * Provides the module's ContainerView to the injector, rejecting null with a descriptive error.
 * get and provideContainerView do the check, while the static proxy calls the module directly
 * without it.
 */
package com.galdarix.diy.mall.ui.attention;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<AttentionContract.ContainerView> {
    private final AttentionModule module;

    public ContainerViewFactory(AttentionModule module) {
        assert module != null;
        this.module = module;
    }

    public AttentionContract.ContainerView provideContainerView() {
        // Fails right away if the module returns null, instead of letting the presenter receive a
        // null view.
        return Preconditions.checkNotNull(this.module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AttentionContract.ContainerView> create(AttentionModule module) {
        return new ContainerViewFactory(module);
    }

    public static AttentionContract.ContainerView proxyProvideContainerView(AttentionModule instance) {
        return instance.provideContainerView();
    }

    public AttentionContract.ContainerView get() {
        return this.provideContainerView();
    }
}

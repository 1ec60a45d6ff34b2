/*
 * Factory that supplies the ContainerView by calling the module's provider method on each get. The
 * component uses the static create. The static proxy calls the module directly and skips the null
 * check.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivityContract.ContainerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionListActivityModule_ProvideContainerViewFactory implements Factory {
    private final CollectionListActivityModule module;

    public CollectionListActivityModule_ProvideContainerViewFactory(CollectionListActivityModule module) {
        // Assertions run only when the JVM has them enabled, so a null module may pass here and
        // fail later at get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ContainerView get() {
        // If the module returns null, this throws NullPointerException with this message, and the
        // null never reaches the presenter.
        return Preconditions.checkNotNull(this.module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContainerView> create(CollectionListActivityModule module) {
        return new CollectionListActivityModule_ProvideContainerViewFactory(module);
    }

    public static ContainerView proxyProvideContainerView(CollectionListActivityModule instance) {
        return instance.provideContainerView();
    }
}

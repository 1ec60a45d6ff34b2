/*
 * Dagger factory for the ContainerView binding: get asks the module for the view, which
 * ActivityModule supplies as the activity itself, and throws a NullPointerException with the given
 * message if the result is null. The static provideContainerView calls the module without that
 * check.
 */
package com.galdarix.diy.mall.ui.productdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewProviderFactory implements Factory<ProductDetailContract.ContainerView> {
    private final ActivityModule module;

    public ContainerViewProviderFactory(ActivityModule module) {
        // This null check runs only when assertions are enabled; otherwise a null module fails
        // later in get.
        assert module != null;
        this.module = module;
    }

    public static Factory<ProductDetailContract.ContainerView> create(ActivityModule module) {
        return new ContainerViewProviderFactory(module);
    }

    @Override
    public ProductDetailContract.ContainerView get() {
        return provideContainerViewNonNull();
    }

    public static ProductDetailContract.ContainerView provideContainerView(ActivityModule instance) {
        return instance.provideContainerView();
    }

    public ProductDetailContract.ContainerView provideContainerViewNonNull() {
        return Preconditions.checkNotNull(
            module.provideContainerView(),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}

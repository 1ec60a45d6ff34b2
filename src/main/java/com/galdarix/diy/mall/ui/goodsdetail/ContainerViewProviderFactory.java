/*
 * Dagger factory that supplies GoodsDetailContract.ContainerView from a GoodsDetailModule. Each
 * get calls provideContainerView again, caches nothing, and turns a null result into a
 * NullPointerException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewProviderFactory implements Factory<GoodsDetailContract.ContainerView> {
    private final GoodsDetailModule module;

    public ContainerViewProviderFactory(GoodsDetailModule module) {
        // This assert runs only when assertions are enabled; otherwise a null module fails later,
        // inside get.
        assert module != null;
        this.module = module;
    }

    public static Factory<GoodsDetailContract.ContainerView> create(GoodsDetailModule module) {
        return new ContainerViewProviderFactory(module);
    }

    @Override
    public GoodsDetailContract.ContainerView get() {
        return Preconditions.checkNotNull(this.module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Skips the null check that get makes.
     */
    public static GoodsDetailContract.ContainerView proxyProvideContainerView(GoodsDetailModule instance) {
        return instance.provideContainerView();
    }
}

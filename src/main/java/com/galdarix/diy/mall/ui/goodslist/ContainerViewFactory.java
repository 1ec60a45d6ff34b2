/*
 * Supplies the goods-list container view from a GoodsListModule. Both get() and the static
 * provideContainerView delegate to the module, and get() throws a NullPointerException with the
 * given message if the module returns null.
 */
package com.galdarix.diy.mall.ui.goodslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<GoodsListContract.ContainerView> {
    private final GoodsListModule module;

    public ContainerViewFactory(GoodsListModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<GoodsListContract.ContainerView> create(GoodsListModule module) {
        return new ContainerViewFactory(module);
    }

    /**
     * Unlike get(), this returns the module's value without a null check.
     */
    public static GoodsListContract.ContainerView provideContainerView(GoodsListModule module) {
        return module.provideContainerView();
    }

    @Override
    public GoodsListContract.ContainerView get() {
        return Preconditions.checkNotNull(module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

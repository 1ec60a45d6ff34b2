/*
 * Dagger factory that supplies the Context held by a GoodsDetailModule. get calls provideContext
 * every time and rejects null with a NullPointerException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
    private final GoodsDetailModule module;

    public ContextProviderFactory(GoodsDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(GoodsDetailModule module) {
        return new ContextProviderFactory(module);
    }

    @Override
    public Context get() {
        // The module returns its one stored activity, so repeated calls give the same object.
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Context proxyProvideContext(GoodsDetailModule instance) {
        return instance.provideContext();
    }
}

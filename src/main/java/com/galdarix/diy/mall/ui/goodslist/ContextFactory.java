/*
 * Supplies the activity Context from a GoodsListModule; get() throws a NullPointerException if the
 * module returns null, while the static provideContext returns the module's value as is.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final GoodsListModule module;

    public ContextFactory(GoodsListModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Each call builds a new, uncached factory; the component adds caching by wrapping it in
     * DoubleCheck.
     */
    public static Factory<Context> create(GoodsListModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(GoodsListModule module) {
        return module.provideContext();
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

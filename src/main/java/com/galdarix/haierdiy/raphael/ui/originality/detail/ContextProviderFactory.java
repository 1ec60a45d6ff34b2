/*
 * Provider of the module's context. get fails with NullPointerException on a null result, while
 * the static proxy does not check. The component wraps this factory in DoubleCheck, so the module
 * is asked once and that context is reused.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
    private final DetailOriginalityModule module;

    public ContextProviderFactory(DetailOriginalityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(DetailOriginalityModule module) {
        return new ContextProviderFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /** Proxies {@link DetailOriginalityModule#provideContext()}. */
    public static Context provideContext(DetailOriginalityModule instance) {
        return instance.provideContext();
    }
}

package com.galdarix.diy.mall.ui.attention;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's activity-scoped Context. get and provideContext check the value for null,
 * while the static proxy returns the module's value without a check.
 */
public final class ContextFactory implements Factory<Context> {
    private final AttentionModule module;

    public ContextFactory(AttentionModule module) {
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        // A null context raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AttentionModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(AttentionModule instance) {
        return instance.provideContext();
    }

    public Context get() {
        return this.provideContext();
    }
}

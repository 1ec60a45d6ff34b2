/*
 * Provider that asks ProjectProcessModule.provideContext for the Context and rejects null with
 * NullPointerException. proxyProvideContext makes the same call without that check.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ProjectProcessModule module;

    public ContextFactory(ProjectProcessModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // Calls the module on every get; it yields a single shared instance only when a caller
        // wraps this factory, as the component does with DoubleCheck.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ProjectProcessModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(ProjectProcessModule instance) {
        return instance.provideContext();
    }
}

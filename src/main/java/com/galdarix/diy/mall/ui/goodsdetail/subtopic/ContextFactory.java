/*
 * Dagger factory for the activity Context. Each get call asks SubTopicModule.provideContext, and
 * the component wraps this factory in DoubleCheck.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {

    private final SubTopicModule module;

    public ContextFactory(final SubTopicModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(final SubTopicModule module) {return new ContextFactory(module);}

    /**
     * This static variant returns the module's value directly, without the null check.
     */
    public static Context provideContextStatic(SubTopicModule module) {
        return module.provideContext();
    }

    public Context provideContext() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideContext();
    }
}

/*
 * Dagger factory that returns the module's activity as the activity Context; get rejects a null
 * result with an error naming the @Provides method, while the static provideContext calls the
 * module without that check.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context>{
    private final ProjectDetailModule module;

    public ActivityContextFactory(ProjectDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(ProjectDetailModule module) {
        return new ActivityContextFactory(module);
    }

    public static Context provideContext(ProjectDetailModule instance) {
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the attention activity to the injector, both as the activity-scoped Context and as the
 * ContainerView the presenter talks to.
 */
package com.galdarix.diy.mall.ui.attention;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class AttentionModule {
    private static final String TAG = AttentionModule.class.getSimpleName();
    private AttentionActivity activity;

    public AttentionModule(AttentionActivity activity) {
        this.activity = activity;
    }

    /**
     * Scoped per activity, so every request for this context within one component returns the same
     * object.
     */
    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return this.activity;
    }

    /**
     * Unscoped, but it always returns the same activity held by the module.
     */
    @Provides
    AttentionContract.ContainerView provideContainerView() {
        return activity;
    }
}

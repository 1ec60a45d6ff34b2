/*
 * Dagger module that exposes the single CommunityActivity passed to its constructor, both as the
 * activity-scoped Context qualified by @ActivityContext and as the screen's ContainerView.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CommunityModule {

    private final static String TAG = CommunityModule.class.getSimpleName();

    private CommunityActivity activity;

    public CommunityModule(CommunityActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    /**
     * This method has no scope annotation, but it still returns the same stored activity each
     * time.
     */
    @Provides
    CommunityActivityContract.ContainerView provideContainerView() {
        return activity;
    }
}

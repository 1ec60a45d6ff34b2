/*
 * Supplies the activity to the component in two roles: as the activity-scoped Context and as the
 * presenter's container view. Both providers return the same instance given to the constructor.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailOriginalityModule {

    private static final String TAG = DetailOriginalityModule.class.getSimpleName();

    private DetailOriginalityActivity activity;

    public DetailOriginalityModule(DetailOriginalityActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityContext
    @PerActivity
    Context provideContext() {
        return activity;
    }

    @Provides
    DetailOriginalityActivityContract.ContainerView provideContainerView() {
        return activity;
    }
}

/*
 * Supplies the detail activity to Dagger in two roles, as the per-activity Context and as the
 * presenter's ContainerView, so the presenter always reports back to the activity that built the
 * component.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectDetailModule {
    private static final String TAG = ProjectDetailModule.class.getSimpleName();
    private ProjectDetailActivity activity;

    public ProjectDetailModule(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    @Provides
    ProjectDetailActivityContract.ContainerView provideContainerView() {
        return activity;
    }
}

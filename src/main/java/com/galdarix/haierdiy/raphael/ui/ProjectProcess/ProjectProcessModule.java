/*
 * Exposes the activity passed to the constructor as both the activity-scoped Context and the
 * ContainerView, so the presenter's view and the component's context are the same object.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Provides;

@dagger.Module
public class ProjectProcessModule {
    private static final String TAG = ProjectProcessModule.class.getSimpleName();
    private ProjectProcessActivity activity;

    public ProjectProcessModule(ProjectProcessActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityContext
    @PerActivity
    Context provideContext(){
        return this.activity;
    }

    @Provides
    ProjectProcessActivityContract.ContainerView provideContainerView(){
        // A null activity passed to the constructor makes the factories throw NullPointerException
        // on get.
        return this.activity;
    }
}

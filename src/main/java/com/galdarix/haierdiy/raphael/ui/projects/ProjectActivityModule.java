/*
 * Dagger module built around one MyProjectActivity. It hands that activity out both as the
 * @ActivityContext Context and as the project container view, so the presenter's view and the
 * injected context are the same object.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectActivityModule {
    private static final String TAG = ProjectActivityModule.class.getSimpleName();
    private MyProjectActivity activity;

    public ProjectActivityModule(MyProjectActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    MyProjectActivityContract.ContainerView provideContainerView() {
        return activity;
    }

}

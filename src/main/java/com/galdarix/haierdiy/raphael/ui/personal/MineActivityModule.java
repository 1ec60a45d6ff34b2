/*
 * Dagger module that serves the one MineActivity it was constructed with in two roles: as the
 * activity-scoped Context and as the ContainerView that the presenter talks to.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MineActivityModule {

    private static final String TAG = MineActivityModule.class.getSimpleName();

    private MineActivity activity;

    public MineActivityModule(MineActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideActivityContext() {
        return activity;
    }

    @Provides
    MineActivityContract.ContainerView provideContainerView() {
        return activity;
    }

}

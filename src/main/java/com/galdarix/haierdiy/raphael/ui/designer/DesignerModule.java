/*
 * Supplies the activity it was given as both the @ActivityContext Context, scoped per activity,
 * and the ContainerView that the presenter reports to.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class DesignerModule {
    private static final String TAG = DesignerModule.class.getSimpleName();
    private DesignerActivity activity;

    public DesignerModule(DesignerActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    @Provides
    DesignerActivityContract.ContainerView provideContainerView() {
        // Same instance as provideContext, so the presenter calls back into this activity.
        return activity;
    }

}

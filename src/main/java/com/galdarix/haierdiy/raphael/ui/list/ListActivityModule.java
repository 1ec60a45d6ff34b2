/*
 * Dagger module that exposes the one activity it was built with, both as the activity-scoped
 * Context and as the list contract's ContainerView.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that binds objects to activity scope
 *
 * @see ListActivityComponent
 */
@Module
public class ListActivityModule {

    private static final String TAG = ListActivityModule.class.getSimpleName();

    /**
     * Both provide methods return this same instance.
     */
    private RaphaelListActivity activity;

    public ListActivityModule(RaphaelListActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    ListActivityContract.ContainerView provideContainerView() {
        return activity;
    }

}

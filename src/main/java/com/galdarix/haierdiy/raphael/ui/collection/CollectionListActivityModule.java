/*
 * Dagger module that exposes the one activity it was built with under two types: the
 * activity-scoped Context and the contract's ContainerView.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Module for the {@link CollectionListActivity}.
 */
@Module
public class CollectionListActivityModule {

    private final static String TAG = CollectionListActivityModule.class.getSimpleName();
    private CollectionListActivity activity;

    public CollectionListActivityModule(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    /**
     * This method is unscoped, but it returns the same activity object on each call, so every
     * presenter built gets that activity as its view.
     */
    @Provides
    CollectionListActivityContract.ContainerView provideContainerView() {
        return activity;
    }

}

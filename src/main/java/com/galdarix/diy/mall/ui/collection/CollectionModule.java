/*
 * Supplies the one CollectionActivity instance to the graph in two roles: as the activity-scoped
 * Context and as the collection contract's container view. The activity must be passed in before
 * the component is built.
 */
package com.galdarix.diy.mall.ui.collection;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectionModule {
    private static final String TAG = CollectionModule.class.getSimpleName();

    private CollectionActivity activity;

    public CollectionModule(CollectionActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    @Provides
    CollectionContract.ContainerView provideContainerView() {
        return activity;
    }
}

/*
 * Dagger module that hands out the ChangeUserInfoActivity it was built with as the activity-scoped
 * Context qualified by @ActivityContext.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    private static final String TAG = ContextModule.class.getSimpleName();

    private ChangeUserInfoActivity activity;

    public ContextModule(ChangeUserInfoActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @ActivityContext
    @Provides
    Context provideContext() {
        // The activity itself is the Context; a null activity here makes the factory's get()
        // throw.
        return activity;
    }
}

/*
 * Dagger module that exposes the LoginActivity it was built with as the activity-qualified
 * Context, scoped per activity so one component hands out one instance.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginActivityModule {

    private static final String TAG = LoginActivityModule.class.getSimpleName();

    private LoginActivity activity;

    public LoginActivityModule(LoginActivity activity) {
        this.activity = activity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideContext() {
        return activity;
    }

}

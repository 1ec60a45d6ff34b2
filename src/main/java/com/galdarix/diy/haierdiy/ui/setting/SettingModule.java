/*
 * Supplies the activity it was built with as the activity-scoped Context. The module keeps that
 * activity reference for as long as it, and any component built from it, is alive.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private static final String TAG = SettingModule.class.getSimpleName();

    private SettingActivity activity;

    public SettingModule(SettingActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @ActivityContext
    @Provides
    Context provideContext() {
        return activity;
    }
}

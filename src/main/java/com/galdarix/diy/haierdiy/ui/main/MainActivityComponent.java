package com.galdarix.diy.haierdiy.ui.main;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

/**
 * Dagger component for the main activity module;
 * the dataManagerComponent comes from the mall API and
 * provides the data manager used by the mall screens
 */
@PerActivity
@Component(modules = {MainActivityModule.class}, dependencies = {DataManagerComponent.class})
public interface MainActivityComponent {
    // Exposes the activity-scoped Context that MainActivityModule provides.
    @ActivityContext
    Context getContext();

    void inject(MainActivity activity);
}

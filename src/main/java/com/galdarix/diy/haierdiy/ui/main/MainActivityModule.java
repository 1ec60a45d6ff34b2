/*
 * Gives Dagger the MainActivity passed to the constructor in two roles: the activity-scoped
 * Context and the MainContract.ContainerView that the presenter factory consumes.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {
  private static final String TAG = MainActivityModule.class.getSimpleName();

  private MainActivity activity;

  public MainActivityModule(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Provides
  @PerActivity
  @ActivityContext
  Context provideContext() {
    return activity;
  }

  @Provides
  MainContract.ContainerView provideContainerView() {
    // Unscoped, so Dagger may call it on every request, but it always returns the same stored
    // activity.
    return activity;
  }
}

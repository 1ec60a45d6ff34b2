/*
 * Dagger module that hands out the activity it was built with in two roles: as the per-activity
 * Context and as the presenter's ContainerView. Both bindings are therefore one object.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishOriginalityModule {

  private static final String TAG = PublishOriginalityModule.class.getSimpleName();

  private PublishOriginalityActivity activity;

  public PublishOriginalityModule(PublishOriginalityActivity activity) {
    this.activity = activity;
  }

  @ActivityContext
  @PerActivity
  @Provides
  Context provideContext() {
    return activity;
  }

  @Provides
  PublishOriginalityActivityContract.ContainerView provideContainerView() {
    return activity;
  }
}

/*
 * Dagger module that serves the same held activity both as the activity-scoped Context and as the
 * sub-topic view.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SubTopicModule {

  private static final String TAG = SubTopicModule.class.getSimpleName();

  private SubTopicActivity activity;

  public SubTopicModule(SubTopicActivity activity) {
    this.activity = activity;
  }

  /**
   * The component wraps this binding in DoubleCheck, so the context is resolved once per
   * component.
   */
  @PerActivity
  @ActivityContext
  @Provides
  Context provideContext() {
    return activity;
  }

  @Provides
  SubTopicContract.ContainerView provideContainerView() {
    return activity;
  }

}

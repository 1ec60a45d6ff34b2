/*
 * Dagger component contract for the sub-topic screen: built from SubTopicModule plus a
 * DataManagerComponent dependency, it exposes the activity context and injects SubTopicActivity.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(modules = SubTopicModule.class, dependencies = DataManagerComponent.class)
public interface SubTopicActivityComponent {

  @ActivityContext
  Context getContext();

  void inject(SubTopicActivity activity);
}

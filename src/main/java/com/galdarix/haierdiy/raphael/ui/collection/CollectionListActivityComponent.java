/*
 * Declares the Dagger component for CollectionListActivity at activity scope, drawing on
 * DataManagerComponent and CollectionListActivityModule to expose an activity context and inject
 * the activity's fields.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = CollectionListActivityModule.class)
public interface CollectionListActivityComponent {
  @ActivityContext
  Context getContext();

  /**
   * Called in onCreate, which supplies both the module and the DataManagerComponent through the
   * builder.
   */
  void inject(CollectionListActivity collectionListActivity);
}

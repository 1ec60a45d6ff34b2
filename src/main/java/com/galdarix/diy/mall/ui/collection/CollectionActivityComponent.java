/*
 * Declares the Dagger component that injects CollectionActivity, drawing the repository from
 * DataManagerComponent and other bindings from CollectionModule, scoped per activity.
 */
package com.galdarix.diy.mall.ui.collection;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(
    dependencies = { DataManagerComponent.class },
    modules = { CollectionModule.class })
public interface CollectionActivityComponent {

    void inject(CollectionActivity collectionActivity);

    @ActivityContext
    Context getContext();

}

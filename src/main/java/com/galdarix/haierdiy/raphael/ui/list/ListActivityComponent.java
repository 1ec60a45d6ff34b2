/*
 * Dagger component, scoped to one activity, that builds the list screen from the data-manager
 * component's bindings plus ListActivityModule, exposes the activity context and injects
 * RaphaelListActivity.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = ListActivityModule.class)
public interface ListActivityComponent {

    @ActivityContext Context getContext();

    void inject(RaphaelListActivity activity);
}

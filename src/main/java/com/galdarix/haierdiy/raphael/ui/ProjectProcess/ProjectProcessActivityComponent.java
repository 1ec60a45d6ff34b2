/*
 * Dagger component scoped to one ProjectProcessActivity. It takes DataManager bindings from
 * DataManagerComponent, adds ProjectProcessModule, fills the activity's injected fields and
 * exposes the activity-qualified Context.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = ProjectProcessModule.class)
public interface ProjectProcessActivityComponent {

    void inject(ProjectProcessActivity projectProcessActivity);

    @ActivityContext
    Context getContext();

}

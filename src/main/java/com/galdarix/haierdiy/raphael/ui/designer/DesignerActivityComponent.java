/*
 * Dagger component that builds the screen's objects from DesignerModule and a DataManagerComponent
 * dependency, exposes the activity Context and injects DesignerActivity.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = DesignerModule.class)
public interface DesignerActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(DesignerActivity activity);
}

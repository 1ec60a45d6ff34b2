/*
 * Declares the per-activity injection graph for MyProjectActivity, which joins
 * ProjectActivityModule with what DataManagerComponent exports and exposes the activity context.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(modules = ProjectActivityModule.class,
        dependencies = DataManagerComponent.class)
public interface MyProjectActivityComponent {

    void inject(MyProjectActivity activity);

    @ActivityContext
    Context getContext();

}

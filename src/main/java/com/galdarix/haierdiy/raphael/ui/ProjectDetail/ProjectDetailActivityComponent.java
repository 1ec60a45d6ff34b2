package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

/**
 * Dagger component scoped per activity that joins ProjectDetailModule with the
 * DataManagerComponent dependency to inject ProjectDetailActivity and expose its activity Context.
 */
@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = ProjectDetailModule.class)
public interface ProjectDetailActivityComponent {
    @ActivityContext
    Context getContext();
    void inject(ProjectDetailActivity activity);
}

/*
 * Per-activity Dagger component that combines DetailOriginalityModule with the shared
 * DataManagerComponent, exposes the activity Context and injects the detail activity's fields.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = {DetailOriginalityModule.class})
public interface DetailOriginalityActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(DetailOriginalityActivity activity);
}

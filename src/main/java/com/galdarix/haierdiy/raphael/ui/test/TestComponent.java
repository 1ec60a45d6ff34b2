/*
 * Declares a Dagger component that depends on DataManagerComponent and uses TestModule, injects
 * the test fragment, and exposes the activity-qualified context.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = DataManagerComponent.class,
        modules = TestModule.class)
public interface TestComponent {

    /**
     * Fills the fragment's injectable fields, which here means creating and assigning its
     * presenter.
     */
    void inject(DesignCenterTestFragment fragment);

    @ActivityContext
    Context getContext();
}

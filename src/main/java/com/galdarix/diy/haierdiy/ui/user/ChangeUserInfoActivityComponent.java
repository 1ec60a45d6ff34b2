/*
 * Per-activity Dagger component that injects ChangeUserInfoActivity from DataManagerComponent and
 * ContextModule bindings, and exposes the activity-qualified Context.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = ContextModule.class)
public interface ChangeUserInfoActivityComponent {
    void inject(ChangeUserInfoActivity activity);

    @ActivityContext
    Context getContext();
}

/*
 * Activity-scoped Dagger component for SettingActivity. It draws on DataManagerComponent and
 * SettingModule, exposes the activity context and injects the activity's fields.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = SettingModule.class)
public interface SettingActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(SettingActivity activity);
}

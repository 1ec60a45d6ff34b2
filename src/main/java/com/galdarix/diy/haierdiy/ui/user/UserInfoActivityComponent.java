/*
 * Per-activity Dagger component that injects UserInfoActivity from DataManagerComponent bindings
 * alone.
 */
package com.galdarix.diy.haierdiy.ui.user;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface UserInfoActivityComponent {
    void inject(UserInfoActivity activity);
}

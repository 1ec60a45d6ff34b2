/*
 * Dagger component that injects NotLoggedActivity from a DataManagerComponent, scoped per
 * activity.
 */
package com.galdarix.diy.haierdiy.ui.login;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface NotLoggedActivityComponent {

    void inject(NotLoggedActivity mainActivity);

}

/*
 * Declares a per-activity Dagger component that depends on DataManagerComponent and has one job:
 * filling an IntegralDetailActivity's injected fields.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface IntegralDetailActivityComponent {
    void inject(IntegralDetailActivity activity);
}

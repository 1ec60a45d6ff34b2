/*
 * Dagger component, scoped per activity, that fills IntegralActivity's injected fields from
 * bindings exposed by DataManagerComponent.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component (dependencies = DataManagerComponent.class)
public interface  IntegralActivityComponent {
    void inject(IntegralActivity activity);
}

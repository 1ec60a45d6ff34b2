/*
 * Dagger component that depends on DataManagerComponent and injects OrderPayActivity in a
 * per-activity scope.
 */
package com.galdarix.diy.mall.ui.pay;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface OrderPayActivityComponent {
    void inject(OrderPayActivity activity);
}

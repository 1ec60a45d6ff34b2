/*
 * Dagger component, one per activity, that uses DataManagerComponent to inject
 * EditAddressActivity's MallDataRepository field.
 */
package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface EditAddressActivityComponent {
    void inject(EditAddressActivity activity);
}

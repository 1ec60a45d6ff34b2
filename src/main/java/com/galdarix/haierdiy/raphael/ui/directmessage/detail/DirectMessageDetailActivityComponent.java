/*
 * Dagger component that fills the detail activity's injected fields, taking DataManager from the
 * DataManagerComponent it depends on.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = DataManagerComponent.class
)
public interface DirectMessageDetailActivityComponent {
    void inject(DirectMessageDetailActivity activity);
}

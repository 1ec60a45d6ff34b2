/*
 * Dagger component that injects EditDesignerActivity, taking its DataManager from a
 * DataManagerComponent and scoped per activity.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface EditDesignerActivityComponent {
    void inject(EditDesignerActivity activity);
}

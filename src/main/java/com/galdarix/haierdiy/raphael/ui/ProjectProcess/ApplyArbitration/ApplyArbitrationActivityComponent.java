/*
 * Dagger component, scoped per activity and built on DataManagerComponent, that injects
 * ApplyArbitrationActivity's fields such as dataManager.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = {DataManagerComponent.class})
public interface ApplyArbitrationActivityComponent {
    void inject(ApplyArbitrationActivity activity);
}

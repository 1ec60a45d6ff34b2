/*
 * Dagger component, scoped per activity and depending on DataManagerComponent, that injects
 * RefuseActivity.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface RefuseActivityComponent {
  void inject(RefuseActivity activity);
}

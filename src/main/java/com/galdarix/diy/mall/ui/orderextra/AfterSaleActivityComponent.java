/*
 * Dagger component, scoped per activity, injecting AfterSaleActivity with bindings from
 * DataManagerComponent.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies={DataManagerComponent.class})
public interface AfterSaleActivityComponent
{
  void inject(AfterSaleActivity activity);
}

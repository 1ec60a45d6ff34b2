/*
 * Dagger component, scoped per activity, that fills OrderCommentActivity's injected fields from
 * DataManagerComponent.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface OrderCommentActivityComponent {

    void inject(OrderCommentActivity OrderCommentActivity);

}

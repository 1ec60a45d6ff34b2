/*
 * Dagger component, one per activity, that injects MyOrderActivity using MyOrderModule and the
 * data manager from the parent DataManagerComponent; getContext exposes the activity context.
 */
package com.galdarix.diy.mall.ui.order;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = DataManagerComponent.class,
        modules = MyOrderModule.class
)
public interface MyOrderActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(MyOrderActivity MyOrderActivity);
}

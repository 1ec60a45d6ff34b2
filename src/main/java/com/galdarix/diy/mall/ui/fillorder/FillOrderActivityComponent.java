/*
 * Dagger component for this screen, scoped per activity; it takes the data manager from
 * DataManagerComponent and the activity bindings from FillOrderModule, and it injects
 * FillOrderActivity.
 */
package com.galdarix.diy.mall.ui.fillorder;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

/**
 * 填写订单Activity使用的Component声明
 *
 */
@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = FillOrderModule.class)
public interface FillOrderActivityComponent {
    @ActivityContext
    Context getContext();

    void inject(FillOrderActivity activity);
}

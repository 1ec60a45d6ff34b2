/*
 * Declares the per-activity Dagger component, which depends on DataManagerComponent and
 * ActivityModule, exposes the activity Context and injects ProductDetailActivity.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

/**
 * 接口依赖
 */
@PerActivity
@Component(dependencies = DataManagerComponent.class, modules = ActivityModule.class)
public interface ProductDetailActivityComponent {
    @ActivityContext
    Context getContext();

    void inject(ProductDetailActivity activity);
}

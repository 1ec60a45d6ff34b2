/*
 * Dagger module that exposes the single activity passed to its constructor both as the
 * @ActivityContext Context and as the order-detail container view.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {

    private static final String TAG = OrderDetailModule.class.getSimpleName();

    private OrderDetailActivity activity;

    public OrderDetailModule(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context provideContext() {
        return activity;
    }

    @Provides
    OrderDetailContract.ContainerView provideContainerView() {
        return activity;
    }

}

/*
 * Dagger module that exposes the one activity it is given in two roles. It serves as the Context,
 * qualified @ActivityContext and scoped @PerActivity, and as the
 * ShoppingCartContract.ContainerView.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ShoppingCartModule {
    private static final String tag = ShoppingCartModule.class.getSimpleName();

    private ShoppingCartActivity activity;

    public ShoppingCartModule(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @ActivityContext
    @Provides
    Context provideContext() {
        return activity;
    }

    /**
     * Unscoped, but it returns the same activity field on every call.
     */
    @Provides
    ShoppingCartContract.ContainerView provideContainerView() {
        return activity;
    }
}

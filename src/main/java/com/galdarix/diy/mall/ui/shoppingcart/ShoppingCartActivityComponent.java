/*
 * Dagger component for the cart screen: combines ShoppingCartModule with the data-manager
 * dependency, exposes the activity context and injects ShoppingCartActivity.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(modules = ShoppingCartModule.class, dependencies = DataManagerComponent.class)
public interface ShoppingCartActivityComponent {
	@ActivityContext
	Context getContext();

	void inject(ShoppingCartActivity activity);
}

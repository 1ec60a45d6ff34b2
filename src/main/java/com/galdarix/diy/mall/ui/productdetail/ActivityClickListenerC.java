/*
 * The clicked view is ignored, so every view given this listener triggers the same action no
 * matter which one was tapped.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.view.View;

/**
 * Click listener that routes shop-cart clicks to the activity's goToShoppingCart.
 */
final class ActivityClickListenerC implements View.OnClickListener {
    private final ProductDetailActivity activity;

    private ActivityClickListenerC(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this the only way to build one; each instance keeps a strong
     * reference to its activity.
     */
    public static View.OnClickListener create(final ProductDetailActivity activity)
    {
        return new ActivityClickListenerC(activity);
    }

    @Override
    public void onClick(View view) {
        activity.goToShoppingCart();
    }
}

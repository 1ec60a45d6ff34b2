/*
 * The clicked view is ignored, so every view given this listener triggers the same action no
 * matter which one was tapped.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.view.View;

/**
 * Click listener that routes share-button clicks to the activity's doShare.
 */
final class ActivityClickListenerB implements View.OnClickListener {
    private final ProductDetailActivity activity;

    private ActivityClickListenerB(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this the only way to build one; each instance keeps a strong
     * reference to its activity.
     */
    public static View.OnClickListener create(final ProductDetailActivity activity)
    {
        return new ActivityClickListenerB(activity);
    }

    @Override
    public void onClick(View view) {
        activity.doShare();
    }
}

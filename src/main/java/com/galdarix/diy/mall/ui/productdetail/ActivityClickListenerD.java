/*
 * Click listener that forwards every click, with the clicked view, to the activity's
 * handleSecondOnBottomSheetClick; the private constructor leaves create as the only way to build
 * one.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.view.View;

final class ActivityClickListenerD implements View.OnClickListener {
    private final ProductDetailActivity activity;

    private ActivityClickListenerD(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final ProductDetailActivity activity)
    {
        return new ActivityClickListenerD(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleSecondOnBottomSheetClick(view);
    }
}

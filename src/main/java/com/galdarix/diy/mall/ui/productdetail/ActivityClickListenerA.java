/*
 * Click listener that forwards every click, with the clicked view, to the activity's
 * handleOnBottomSheetClick; the private constructor leaves create as the only way to build one.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.view.View;

final class ActivityClickListenerA implements View.OnClickListener {
    private final ProductDetailActivity activity;

    private ActivityClickListenerA(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final ProductDetailActivity activity)
    {
        return new ActivityClickListenerA(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleOnBottomSheetClick(view);
    }
}

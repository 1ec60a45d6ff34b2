/*
 * Click listener that passes every click, with the clicked view, to the activity's
 * handleShareEvent; instances come only from create.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.view.View;

final class ActivityClickListenerE implements View.OnClickListener {
    private final ProductDetailActivity activity;

    private ActivityClickListenerE(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final ProductDetailActivity activity)
    {
        return new ActivityClickListenerE(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleShareEvent(view);
    }
}

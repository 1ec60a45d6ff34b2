/*
 * Listener for the give-up button of the back confirmation dialog; a tap runs the activity's usual
 * back handling through onBackPressed.
 */
package com.galdarix.diy.mall.ui.pay;

import android.view.View;

final class BackClickListener implements View.OnClickListener{
    private final OrderPayActivity activity;

    private BackClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderPayActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

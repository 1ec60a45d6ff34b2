/*
 * Positive-button listener attached by OrderPayActivity.showDialog; a tap starts the payment
 * through startPay, which first closes that dialog.
 */
package com.galdarix.diy.mall.ui.pay;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    private final OrderPayActivity activity;

    private PayClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderPayActivity activity) {
        return new PayClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startPay();
    }

}

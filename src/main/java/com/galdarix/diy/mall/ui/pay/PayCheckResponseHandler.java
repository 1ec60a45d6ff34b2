/*
 * Receives the SDK's support check for the chosen channel and shows the next dialog.
 */
package com.galdarix.diy.mall.ui.pay;

import com.galdarix.diy.mall.R;

import io.terminus.laplata.pay.AsyncPayResponseHandler;

final class PayCheckResponseHandler implements AsyncPayResponseHandler {
    private final OrderPayActivity activity;

    private PayCheckResponseHandler(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static AsyncPayResponseHandler create(OrderPayActivity activity) {
        return new PayCheckResponseHandler(activity);
    }

    @Override
    public void response(Boolean status, Object rData, String rMsg) {
        // If the channel is supported, a confirm dialog with cancel and pay_yes appears, and
        // pay_yes leads to startPay; if not, a notice with no buttons. payType 1 picks the Alipay
        // texts, and any other value picks the WeChat ones.
        if (status) {
            activity.showDialog(activity.payType == 1 ? R.string.pay_dialog_ali : R.string.pay_dialog_wx, R.string.cancel, R.string.pay_yes);
        } else {
            activity.showDialog(activity.payType == 1 ? R.string.pay_dialog_no_ali : R.string.pay_dialog_no_wx, 0, 0);
        }
    }
}

/*
 * Receives the answer to PayServiceAPI.pay and routes it by payType.
 */
package com.galdarix.diy.mall.ui.pay;

import android.text.TextUtils;

import io.terminus.laplata.pay.AsyncPayResponseHandler;

final class PayResponseHandler implements AsyncPayResponseHandler {
    private final OrderPayActivity activity;

    private PayResponseHandler(OrderPayActivity activity) {
        this.activity = activity;
    }

    public static AsyncPayResponseHandler create(OrderPayActivity activity) {
        return new PayResponseHandler(activity);
    }

    @Override
    public void response(Boolean success, Object rData, String rMsg) {
        // Alipay answers go straight to handlePayResult. For WeChat, a failure with a message
        // shows as a long toast and the waiting overlay from startPay is closed; the WeChat
        // outcome itself is handled when the WX_PAY_BROADCAST receiver fires.
        if(activity.payType == OrderPayActivity.PAY_TYPE_ALI){

            activity.handlePayResult(success,rMsg);

        }else if(activity.payType == OrderPayActivity.PAY_TYPE_WECHAT){
            if(!success && !TextUtils.isEmpty(rMsg)){
                activity.toaster.showLong(rMsg);
            }
            activity.waitingDialog.dismiss();
        }
    }
}

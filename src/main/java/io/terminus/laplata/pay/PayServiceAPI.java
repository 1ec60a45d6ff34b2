/*
 * Static entry point that forwards each call to one shared PayServiceImpl, so every caller shares
 * that instance and its stored Alipay handler.
 */
package io.terminus.laplata.pay;

import android.content.Context;

import io.terminus.laplata.enums.PayChannel;
import io.terminus.laplata.pay.impl.PayServiceImpl;

import java.util.List;

public class PayServiceAPI {

    private static PayService payService = new PayServiceImpl();

    public static void checkSupport(Context context, PayChannel payChannel, AsyncPayResponseHandler asyncPayResponseHandler) {
        payService.checkSupport(context, payChannel, asyncPayResponseHandler);
    }

    public static void pay(Context context, String orderIds, PayChannel payChannel, AsyncPayResponseHandler<List> asyncPayResponseHandler) {
        // Passes null stage info, giving a plain payment without instalment data.
        payService.pay(context, orderIds, payChannel, null, asyncPayResponseHandler);
    }
}

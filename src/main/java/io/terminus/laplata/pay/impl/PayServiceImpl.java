/*
 * Obtains payment data for the given orders from the configured server over async HTTP, then
 * passes it to the Alipay or WeChat SDK and reports the outcome through the caller's
 * AsyncPayResponseHandler. pay checks channel support, posts the request, and routes the reply
 * body by channel to alipayPay or wechatPay. The Alipay path runs the blocking PayTask on a new
 * thread and posts its raw result to mHandler, which maps the status to a callback. alipayHandler
 * links those two steps, holds only the latest handler, and is cleared after each message.
 */
package io.terminus.laplata.pay.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelpay.PayReq;

import cz.msebera.android.httpclient.Header;

import io.terminus.laplata.Config;
import io.terminus.laplata.enums.PayChannel;
import io.terminus.laplata.model.WechatPayResult;
import io.terminus.laplata.pay.AsyncPayResponseHandler;
import io.terminus.laplata.pay.PayService;
import io.terminus.laplata.util.SignUtil;

import java.util.List;
import java.util.Map;

public class PayServiceImpl implements PayService {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Package looked up to decide whether the Alipay app is installed.
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    public final static String TAG = "i.t.l.p";

    /**
     * One static client shared by every instance; its user agent is set once in the static block.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Set by alipayPay before the pay thread starts and read by mHandler; null between payments.
     */
    private AsyncPayResponseHandler alipayHandler;

    static {
        client.setUserAgent("Android Asynchronous Http Client/VERSION (https://loopj.com/android-async-http/)");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.i(TAG, msg.obj.toString());
                    AlipayResult payResult = new AlipayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        alipayHandler.response(true, null, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        alipayHandler.response(true, null, "支付成功");
                    } else {
                        alipayHandler.response(false, null, "支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Log.i(TAG, msg.obj.toString());
                    // The message text is passed in the error slot alongside a success flag.
                    alipayHandler.response(true, null, msg.obj.toString());
                    break;
                }
                default:
                    break;
            }
            // Cleared after every message, so each Alipay payment must store its handler again in
            // alipayPay.
            alipayHandler = null;
        }
    };

    private void alipayPay(Context context, String alipayData, AsyncPayResponseHandler asyncPayResponseHandler) {

        Map<String, Object> payDataMap = new Gson().fromJson(alipayData, Map.class);

        // "success" must arrive as a JSON string: "true" proceeds, a missing value gives
        // parseBoolean(null) false and the error path, and a JSON boolean makes the String cast
        // throw, which onSuccess's catch reports as 支付失败.
        if (!Boolean.valueOf(Boolean.parseBoolean((String) payDataMap.get("success")))) {
            asyncPayResponseHandler.response(false, null, (String) payDataMap.get("error"));
            return;
        }

        // "result" carries the order string handed to PayTask.
        final String payInfo = (String) payDataMap.get("result");

        Log.i(TAG, "alipay send info: " + payInfo);

        // Stored before the thread starts so mHandler finds it when the result arrives.
        alipayHandler = asyncPayResponseHandler;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The PayTask comes from Config.initPayConfig; its pay call returns the result
                // string synchronously, which is why it runs on a separate thread.
                PayTask alipay = Config.getInstance().getAlipayTask();
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Log.e(TAG, result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the result back to mHandler's thread, where the caller's handler is
                // invoked.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Any exception, such as NameNotFoundException for a missing Alipay app or
     * NullPointerException when iwxapi was never created because the app id was empty, is logged
     * and yields false.
     */
    private static boolean checkSupport(Context context, PayChannel payChannel) {
        try {
            switch (payChannel) {
                case WECHATPAY_APP: {
                    // WeChat counts as supported only when the installed app reports an API level
                    // at or above this fixed threshold.
                    return Config.getInstance().getIwxapi().getWXAppSupportAPI() >= 570425345;
                }
                case ALIPAY_APP : {
                    // throws when the Alipay app is not installed
                    context.getPackageManager()
                            .getPackageInfo(ALIPAY_PACKAGE, PackageManager.GET_ACTIVITIES);
                    return true;
                }
                default: {
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"not install this app");
        }
        return false;
    }

    /**
     * Adds "appKey" to the caller's map before signing it, then returns a new map holding appKey
     * and the generated signature under "secret".
     */
    private static Map<String, String> getSign(String appId, String secret, Map<String, String> params) {

        params.put("appKey", appId);

        Map<String, String> signParams = Maps.newHashMap();
        signParams.put("appKey", appId);
        signParams.put("secret", SignUtil.generateSign(secret, params));
        return signParams;
    }

    private void wechatPay(String wechatPayData, AsyncPayResponseHandler responseHandler) {
        Gson gson = new Gson();
        WechatPayResult wechatPayResult = gson.fromJson(wechatPayData, WechatPayResult.class);
        if (!wechatPayResult.isSuccess()) {
            responseHandler.response(false, null, wechatPayResult.getError());
            return;
        }

        PayReq request = new PayReq();
        // Each field is read from the server's result map; a missing key makes toString throw,
        // which onSuccess's catch reports as 支付失败.
        request.appId = wechatPayResult.getResult().get("appid").toString();
        request.partnerId = wechatPayResult.getResult().get("partnerid").toString();
        request.prepayId = wechatPayResult.getResult().get("prepayid").toString();
        request.packageValue = wechatPayResult.getResult().get("packageVal").toString();
        request.nonceStr = wechatPayResult.getResult().get("noncestr").toString();
        request.timeStamp = wechatPayResult.getResult().get("timestamp").toString();
        request.sign = wechatPayResult.getResult().get("sign").toString();

        // Hands the request to the WeChat app; its payment result is not awaited here.
        Config.getInstance().getIwxapi().sendReq(request);

        // Success here means only that the request was sent.
        responseHandler.response(true, null, null);

        return;
    }

    @Override
    public void checkSupport(Context context, PayChannel payChannel, AsyncPayResponseHandler asyncPayResponseHandler) {
        // The support result is delivered synchronously on the caller's thread, with no data or
        // message.
        asyncPayResponseHandler.response(checkSupport(context, payChannel), null, null);
    }

    @Override
    public void pay(Context context, String orderIds, PayChannel payChannel, AsyncPayResponseHandler<List> asyncPayResponseHandler) {
        pay(context, orderIds, payChannel, null, asyncPayResponseHandler);
    }

    @Override
    public void pay(final Context context, final String orderIds, final PayChannel payChannel,
                    String stageInfo, final AsyncPayResponseHandler asyncPayResponseHandler) {
        // Support is checked before any network call, so an unsupported channel fails without
        // contacting the server.
        if (!checkSupport(context, payChannel)) {
            asyncPayResponseHandler.response(false, null, "当前用户不支持" + payChannel.getDescription());
            return;
        }

        Map<String, String> payParams = Maps.newHashMap();
        Config config = Config.getInstance();
        // The WeChat app id is sent for every channel, Alipay included, and is null when
        // initPayConfig was not given one.
        payParams.put("appId", config.getWechatAppId());
        payParams.put("orderIds", orderIds);
        payParams.put("channel", payChannel.getCode());
        // stage_info is null for plain payments from the four-argument pay.
        payParams.put("stage_info", stageInfo);

        RequestParams params = new RequestParams(payParams);

        client.post(config.getPayUrl(), params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] payData) {
                        try {
                            Log.i(TAG, "get app pay data success");

                            // Decodes the body with the platform default charset; a null body
                            // throws here and is reported as 支付失败.
                            String payDataStr = new String(payData);

                            Log.i(TAG, "pay data: " + payDataStr);

                            // An empty body means no order data came back, so the payment stops
                            // here.
                            if (Strings.isNullOrEmpty(payDataStr)) {
                                asyncPayResponseHandler.response(false, null, "获取订单信息为空");
                                return;
                            }
                            switch (payChannel) {
                                case ALIPAY_APP: {

                                    alipayPay(context, payDataStr, asyncPayResponseHandler);

                                    break;
                                }
                                case WECHATPAY_APP: {
                                    wechatPay(payDataStr, asyncPayResponseHandler);

                                    break;
                                }
                                // Not reached for channels the support check rejects, since that
                                // check returns false in its default case and pay stops earlier.
                                default: {
                                    asyncPayResponseHandler.response(false, null, "不支持的支付渠道 " + payChannel.getDescription());

                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // Covers parsing and dispatch on this callback only; the Alipay worker
                            // thread's own errors are not caught here.
                            Log.e(TAG, "pay failed, caused:" + e.getMessage());
                            asyncPayResponseHandler.response(false, null, "支付失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                        // Reached on network errors or a non-2xx status, with the server body
                        // ignored.
                        Log.e(TAG, "get app pay data fail, statusCode" + statusCode + ", caused: " + throwable.getMessage());
                        asyncPayResponseHandler.response(false, null, "获取订单信息失败");
                        return;
                    }
                });
    }
}

/*
 * Holds process-wide payment settings in one lazily created instance: the server URL that issues
 * pay data, the WeChat app id, a registered WeChat API handle and an Alipay PayTask. initPayConfig
 * must run before any payment or support check, since the getters return whatever was stored, null
 * until then.
 */
package io.terminus.laplata;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.google.common.base.Strings;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class Config {

    private Config() {}

    private static Config config = null;

    public static Config getInstance() {
        if (null == config) {
            config = new Config();
        }
        return config;
    }

    public PayTask alipayTask;

    public String payUrl;

    public String wechatAppId;

    public IWXAPI iwxapi;

    public PayTask getAlipayTask() {
        return alipayTask;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void initPayConfig(Context context, String appId, String payUrl){

        this.wechatAppId = appId;

        this.payUrl = payUrl;

        // A null or empty appId skips WeChat setup and leaves iwxapi as it was, null on first use.
        if (!Strings.isNullOrEmpty(appId)) {
            iwxapi = WXAPIFactory.createWXAPI(context, appId, false);
            iwxapi.registerApp(appId);
        }

        // The context is cast to Activity, so a non-Activity Context throws ClassCastException
        // here.
        alipayTask = new PayTask((Activity) context);
    }
}

// Stand-in for the WeChat open SDK, legacy com.tencent.mm.sdk package (not served by any registry): only the members this app calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** The app's link to the WeChat app. */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** @return whether the intent carried a WeChat answer, which then went to the handler */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** @return whether the request was handed to WeChat */
    boolean sendReq(BaseReq req);

    /** The API level of the installed WeChat app; 0 when none is installed. */
    int getWXAppSupportAPI();
}

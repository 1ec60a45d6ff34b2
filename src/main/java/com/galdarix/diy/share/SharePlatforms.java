/*
 * Holds the share services' app ids, keys, secrets and redirect value as public constants, and
 * init hands them to UMeng's PlatformConfig in three calls, one per service. The constructor is
 * private, so the class is used only through its static members.
 */
package com.galdarix.diy.share;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

/**
 * Registers the keys of the share platforms the {@link ShareDialog} offers with UMeng. Called once
 * from the Application.
 */
public class SharePlatforms {

    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    public static final String SINA_REDIRECT_URL = "YOUR_SINA_REDIRECT_URL";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    private SharePlatforms() {
    }

    public static void init(Context context) {
        // Each call hands one service's values to PlatformConfig.
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET, SINA_REDIRECT_URL);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
    }
}

/*
 * Configures the app-wide SDKs when the application starts. onCreate first registers delegates on
 * the mall SDK, so that its login, share, home-page and chat requests go to the app's helper
 * classes. It then stops if LeakCanary reports the analyzer process. Otherwise it installs leak
 * detection and initializes the utility, user-center, analytics, sharing, crash, chat and logging
 * libraries. Last, it wires the same login and share delegates into two design-center SDKs. Every
 * share delegate builds a ShareHelper on the calling activity and forwards activity results to
 * UMShareAPI, and onTerminate shuts down the chat SDK.
 */
package com.galdarix.diy.haierdiy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.galdarix.diy.api.ShareDelegate;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.helper.ChatHelper;
import com.galdarix.diy.haierdiy.helper.ShareHelper;
import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.share.SharePlatforms;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.CrashHandler;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.galdarix.diy.util.ServerSetting;

public class App extends MultiDexApplication {

    private static final String TAG = App.class.getSimpleName();
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the delegate setters below, which all go through MallApi.getInstance().
        MallApi.init(this, WECHAT_APP_ID, 24L, "sdk_kongtiao_home", "YOUR_MALL_SERVICE_ID");
        // A login request from the mall SDK starts the user-center authorization flow through
        // UserLoginHelper.login(Context).
        MallApi.getInstance().setUserLoginDelegate(UserLoginHelper::login);
        MallApi.getInstance().setShareDelegate(new ShareDelegate() {
            @Override
            public void doShare(Context context, String title, String description, String shareTitle, String shareContent) {
                // The share dialog needs an Activity, so a share request from any other Context is
                // silently dropped.
                if (context instanceof Activity) {
                    ShareHelper helper = new ShareHelper((Activity) context);
                    helper.showShareDialog(title, description, shareTitle, shareContent, R.drawable.ic_default_share);
                }
            }

            @Override
            public void onShareActivityResult(Context context, int requestCode, int resultCode, Intent data) {
                // Umeng share callbacks depend on the activity result being handed back to
                // UMShareAPI, so this forwarding must stay in place.
                UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
            }
        });
        // Starts MainActivity with the intent built from index 0.
        MallApi.getInstance().setGotoMallHomePageDelegate(context -> context.startActivity(MainActivity.newIntent(context, 0)));
        MallApi.getInstance().setXNChatDelegate((activity, erpParam, xnTitle, goodsName, goodsImg, goodsPrice, goodsUrl, xnId) -> {
            if (TextUtils.isEmpty(goodsImg)) {  //非商品咨询
                ChatHelper.startChatWithPage(activity, xnTitle, goodsName);
            } else {
                // goodsUrl fills startpageurl, goods_url and goods_showurl, and xnId becomes
                // goods_id. A non-empty goodsUrl therefore makes startGoodsChat pick goods info
                // type 3 rather than 0.
                ChatHelper.startGoodsChat(activity, xnTitle, goodsUrl, xnId, goodsName, goodsPrice, goodsImg, goodsUrl, goodsUrl);
            }
        });

        // Everything above this check runs in every process; everything below runs only when
        // LeakCanary.isInAnalyzerProcess returns false, so the delegates registered above are in place even in
        // processes that return here.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        // Placed after the analyzer-process check, so the analyzer process never installs
        // LeakCanary itself.
        LeakCanary.install(this);

        // init utility library
        AppInitializer.init(this);

        // init userCenter
        UserLoginHelper.initUserCenter(this);

        // Debug log SDK log
        UMConfigure.setLogEnabled(true);
        // MobClick init
        UMConfigure.init(this, 1, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Third SDK initialization
        SharePlatforms.init(this);
        // crash handler
        CrashHandler.getInstance().init(this).setCrashEnabled(false);
        // 小能
        ChatHelper.init(this);
        DebugLog.init(this);
        // diy
        DesignCenterAPI.init(this, ServerSetting.url("https://shop.example/raphael/services/"), ServerSetting.url("https://shop.example/raphael/"));
        DesignCenterAPI.getInstance().setUserLoginDelegate(UserLoginHelper::login);
        DesignCenterAPI.getInstance().setShareDelegate(new ShareDelegate() {
            @Override
            public void doShare(Context context, String title, String description, String shareTitle, String shareContent) {
                if (context instanceof Activity) {
                    ShareHelper helper = new ShareHelper((Activity) context);
                    helper.showShareDialog(title, description, shareTitle, shareContent, R.drawable.ic_default_share);
                }
            }

            @Override
            public void onShareActivityResult(Context context, int requestCode, int resultCode, Intent data) {
                UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
            }
        });
        // hive
        DesignCenterApi.init(this);
        // The hive SDK gets login and share delegates identical to the ones given to the mall and
        // raphael SDKs.
        DesignCenterApi.getInstance().setUserLoginDelegate(UserLoginHelper::login);
        DesignCenterApi.getInstance().setShareDelegate(new ShareDelegate() {
            @Override
            public void doShare(Context context, String title, String description, String shareTitle, String shareContent) {
                if (context instanceof Activity) {
                    ShareHelper helper = new ShareHelper((Activity) context);
                    helper.showShareDialog(title, description, shareTitle, shareContent, R.drawable.ic_default_share);
                }
            }

            @Override
            public void onShareActivityResult(Context context, int requestCode, int resultCode, Intent data) {
                UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public void onTerminate() {
        // removeListener also calls Ntalker destroy, so this shuts the chat SDK down, with null
        // passed as the listener.
        ChatHelper.removeListener(null);
        super.onTerminate();
    }
}

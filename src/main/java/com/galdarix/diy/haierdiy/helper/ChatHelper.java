/*
 * Wraps the Ntalker customer-chat SDK in static calls. init has to run first: it initializes the
 * SDK with the site key and secret, sets the auto-close time to 5, disables debug and turns on
 * round head icons. login and logout share a static flag, so the Ntalker login happens once until
 * logout. Each chat entry point goes through startGoodsChat, which fills a ChatParamsBody and
 * shows a toast when Ntalker will not open the chat. removeListener both detaches a listener and
 * destroys the SDK.
 */
package com.galdarix.diy.haierdiy.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;
import cn.xiaoneng.uicore.XNSDKUICore;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.util.DebugLog;

public class ChatHelper {

    public static String APP_KEY = "YOUR_XN_SITE_ID";
    public static String APP_SECRET = "YOUR_XN_SDK_KEY";
    public static String SETTING_ID = "YOUR_XN_SETTING_ID";
    public static String CHAT_TITLE = "定制咨询";

    /**
     * Static, so it holds per process. login sets it and later login calls are ignored until
     * logout clears it.
     */
    private static boolean loggedIn = false;

    public static void logout() {
        Ntalker.getInstance().logout();
        loggedIn = false;
    }

    public static void startChat(final Activity activity) {
        // Every parameter is empty, so goods_showurl is empty and both goods info types become 0.
        startGoodsChat(activity, "", "", "", "", "", "", "", "");
    }

    public static void startChatWithPage(final Activity activity, String startPageTitle, String goodsName) {
        // The start page url and goods id stay empty, and fixed site and icon URLs fill goods_url
        // and goods_image. goods_showurl is empty, so the info types are 0.
        startGoodsChat(activity, startPageTitle, "", "", goodsName, "", "http://shop.example/assets/others/favicon_93ec135.ico", "http://shop.example/", "");
    }

    public static void startGoodsChat(final Activity activity,
                                      String startpagetitle, String startpageurl,
                                      String goods_id, String goods_name,
                                      String goods_price, String goods_image,
                                      String goods_url, String goods_showurl) {
        //构建ChatParamsBody对象，设置相关参数
        ChatParamsBody chatParams = new ChatParamsBody();
        chatParams.startPageTitle = startpagetitle;
        chatParams.startPageUrl = startpageurl;
        chatParams.matchstr = "";
        chatParams.erpParam = "";

        // TextUtils.isEmpty treats null and "" alike, and either one gives type 0. App passes a
        // non-empty product URL here, which gives type 3.
        if (TextUtils.isEmpty(goods_showurl)) {
            chatParams.itemparams.appgoodsinfo_type = 0;
            chatParams.itemparams.clientgoodsinfo_type = 0;
        } else {
            chatParams.itemparams.appgoodsinfo_type = 3;
            chatParams.itemparams.clientgoodsinfo_type = 3;
        }
        chatParams.itemparams.clicktoshow_type = 1;

        chatParams.clickurltoshow_type = 1;

        chatParams.itemparams.itemparam = "";

        chatParams.itemparams.goods_id = goods_id;
        chatParams.itemparams.goods_name = goods_name;
        chatParams.itemparams.goods_price = goods_price;
        chatParams.itemparams.goods_image = goods_image;
        chatParams.itemparams.goods_url = goods_url;
        chatParams.itemparams.goods_showurl = goods_showurl;

        // Any nonzero return from startChat is treated as failure and shows a long toast.
        int result = Ntalker.getInstance().startChat(activity, SETTING_ID, CHAT_TITLE, null, null, chatParams);
        if (result != 0) {
            Toast.makeText(activity, R.string.open_xn_chat_fail, Toast.LENGTH_LONG).show();
        }
    }

    public static void init(Context context) {
        // initResult is only logged. The settings below still run even when initialization failed.
        int initResult = Ntalker.getInstance().initSDK(context.getApplicationContext(), APP_KEY, APP_SECRET);
        if (initResult == 0) {
            DebugLog.formatLocation("init xiao neng successful");
        } else {
            DebugLog.formatLocation("init xiao neng failed");
        }
        // 设置自动关闭聊窗口的时间
        Ntalker.getInstance().setCloseChatSessionTime(5);
        //设置是否打开DEBUG
        int ret = Ntalker.getInstance().enableDebug(false);
        if (ret == 0) {
            DebugLog.formatLocation("init xiao neng debug successful");
        } else {
            DebugLog.formatLocation("init xiao neng debug failed");
        }
        // Uses the passed context here, not the application context used for initSDK.
        Ntalker.getInstance().setHeadIconCircle(context, true);
    }

    public static void setListener(XNSDKListener listener) {
        Ntalker.getInstance().setSDKListener(listener);
    }

    public static void setUserHeadUrl(String headUrl) {
        XNSDKUICore.getInstance().userHeadUrl = headUrl;
    }

    // Logs in only once until logout() resets the flag
    public static void login(String uid, String nickName) {
        if (!loggedIn) {
            // The third argument is 0 when nickName is null and 1 otherwise.
            Ntalker.getInstance().login(uid, nickName, nickName == null ? 0 : 1);
            loggedIn = true;
        }
    }

    public static void removeListener(XNSDKListener listener) {
        Ntalker.getInstance().removeSDKListener(listener);
        // Called after removing the listener, so this method is a full SDK shutdown and not only a
        // listener change.
        Ntalker.getInstance().destroy();
    }
}

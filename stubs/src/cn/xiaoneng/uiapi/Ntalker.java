// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK (not served by any registry): only the members this app calls.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.util.Log;

import cn.xiaoneng.coreapi.ChatParamsBody;

/**
 * The chat SDK's entry point. There is no chat service behind it: init, login and settings succeed
 * (return 0) and only keep their values. startChat opens no window: once the SDK is initialised it
 * takes the chat, logs it with its goods card (tag "Ntalker") and returns 0; before initSDK or after
 * destroy it refuses with {@link #ERROR_NO_SERVICE}.
 */
public class Ntalker {

    /** startChat's result: no chat service is available. */
    public static final int ERROR_NO_SERVICE = 601;

    private static Ntalker instance;

    private boolean initialised;
    private String siteId;
    private String userId;
    private String userName;
    private int closeChatSessionTime;
    private boolean debug;
    private boolean headIconCircle;
    private XNSDKListener listener;

    private Ntalker() {
    }

    public static synchronized Ntalker getInstance() {
        if (instance == null) {
            instance = new Ntalker();
        }
        return instance;
    }

    public int initSDK(Context context, String siteId, String sdkKey) {
        this.siteId = siteId;
        initialised = true;
        return 0;
    }

    public int login(String userId, String userName, int userLevel) {
        this.userId = userId;
        this.userName = userName;
        return 0;
    }

    public int logout() {
        userId = null;
        userName = null;
        return 0;
    }

    /** Opens no chat window: logs the chat and returns 0, or {@link #ERROR_NO_SERVICE} when not initialised. */
    public int startChat(Context context, String settingId, String groupName, String kefuId,
                         Class<?> chatActivity, ChatParamsBody params) {
        if (!initialised) {
            return ERROR_NO_SERVICE;
        }
        Log.i("Ntalker", "chat " + settingId + " \"" + groupName + "\" from \"" + params.startPageTitle + "\" "
                + params.startPageUrl + "; goods card type " + params.itemparams.appgoodsinfo_type + ": id="
                + params.itemparams.goods_id + ", name=" + params.itemparams.goods_name + ", price="
                + params.itemparams.goods_price + ", image=" + params.itemparams.goods_image + ", url="
                + params.itemparams.goods_url + ", showurl=" + params.itemparams.goods_showurl);
        return 0;
    }

    public void setCloseChatSessionTime(int minutes) {
        closeChatSessionTime = minutes;
    }

    public int enableDebug(boolean debug) {
        this.debug = debug;
        return 0;
    }

    public void setHeadIconCircle(Context context, boolean circle) {
        headIconCircle = circle;
    }

    public void setSDKListener(XNSDKListener listener) {
        this.listener = listener;
    }

    public void removeSDKListener(XNSDKListener listener) {
        if (listener == null || this.listener == listener) {
            this.listener = null;
        }
    }

    public void destroy() {
        initialised = false;
        listener = null;
    }
}

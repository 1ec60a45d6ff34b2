package com.galdarix.diy.api;

import android.content.Context;

import com.galdarix.diy.R;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.event.DetailEventB;
import com.galdarix.diy.event.EventBus;

/**
 * The logged-in user as the parts see it: the access token of the user-centre login, the
 * community's user id and the mall's login name, kept in the app's preferences.
 */
public class UserUtil {

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_ALLIANCE_GID = "alliance_gid";

    /** Keeps the token and tells the main screen to load the user's details. */
    public static void login(String accessToken) {
        AppInitializer.putString(KEY_ACCESS_TOKEN, accessToken);
        EventBus.getInstance().post(new DetailEventB(true));
    }

    public static void login(String loginName, long allianceGid) {
        AppInitializer.putString(KEY_LOGIN_NAME, loginName);
        AppInitializer.putLong(KEY_ALLIANCE_GID, allianceGid);
    }

    public static void loginUserId(long userId) {
        AppInitializer.putLong(KEY_USER_ID, userId);
    }

    public static void logout(Context context) {
        AppInitializer.remove(KEY_ACCESS_TOKEN);
        AppInitializer.remove(KEY_USER_ID);
        AppInitializer.remove(KEY_LOGIN_NAME);
        AppInitializer.remove(KEY_ALLIANCE_GID);
        EventBus.getInstance().post(new DetailEventB(false));
    }

    public static String getAccessToken() {
        return AppInitializer.getString(KEY_ACCESS_TOKEN);
    }

    public static boolean isUserLogin() {
        String token = getAccessToken();
        return token != null && token.length() > 0;
    }

    public static boolean isUserIdLogin() {
        return getUserId() > 0;
    }

    public static long getUserId() {
        return AppInitializer.getLong(KEY_USER_ID, 0L);
    }

    /**
     * 0 when the user is logged in; else the string resource of the message to show.
     */
    public static int getUserLoginState() {
        return isUserLogin() ? 0 : R.string.please_login_firstly;
    }
}

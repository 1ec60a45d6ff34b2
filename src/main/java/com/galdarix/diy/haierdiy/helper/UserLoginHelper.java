/*
 * Static bridge between the app and the user-center SDK. initUserCenter sets domains, the redirect
 * URL and the scheme, then registers the client credentials. login starts SDK authorization.
 * saveLogin stores the token, the expiry and the login time through AppInitializer and hands the
 * token to UserUtil. logout undoes this across UserUtil, the user center, ChatHelper and local
 * storage. Login state itself comes from UserCenterApi.isLogin, not from the stored token.
 */
package com.galdarix.diy.haierdiy.helper;

import static com.galdarix.diy.haierdiy.constant.AppConstants.KEY_ACCESS_TOKEN;
import static com.galdarix.diy.haierdiy.constant.AppConstants.KEY_EXPIRES_IN_TIME;
import static com.galdarix.diy.haierdiy.constant.AppConstants.KEY_LAST_LOGIN_TIME;

import android.content.Context;

import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.user.center.OAuth.AuthActivity;
import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.galdarix.user.center.service.AccessTokenManager;
import com.galdarix.diy.util.ServerSetting;

public class UserLoginHelper {
    public static String getAccessToken() {
        String accessToken = AppInitializer.getString(KEY_ACCESS_TOKEN);
        // Returns the stored token only while the SDK reports a login and the token is non-empty.
        // In every other case it returns null.
        if (isLoggedIn() && accessToken != null && accessToken.length() > 0) {
            return accessToken;
        } else {
            return null;
        }
    }

    public static void initUserCenter(Context context) {
        UserCenterConfig.getInstance().setDomain(ServerSetting.url("https://auth-api.example"));
        UserCenterConfig.getInstance().setOauthDomain(ServerSetting.url("https://auth.example"));
        UserCenterConfig.getInstance().setRediredct_url("diyapp://oauth");
        UserCenterConfig.getInstance().setMasterScheme("HaierUserCenterSDK://com.galdarix.usercenter.sdk");
        UserCenterApi.initUserCenter(context.getApplicationContext(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    }

    public static void saveLogin(String accessToken, long expiresIn) {
        AppInitializer.putString(KEY_ACCESS_TOKEN, accessToken);
        AppInitializer.putLong(KEY_EXPIRES_IN_TIME, expiresIn);
        // Stores the wall-clock time in milliseconds at save. isTokenValid adds expiresIn seconds
        // to it.
        AppInitializer.putLong(KEY_LAST_LOGIN_TIME, System.currentTimeMillis());
        UserUtil.login(accessToken);
    }

    public static void login(Context context) {
        UserCenterApi.authorize(context);
    }

    public static boolean isLoggedIn() {
        return UserCenterApi.isLogin();
    }

    private static void clearLoginInfo() {
        AppInitializer.remove(KEY_ACCESS_TOKEN);
        AppInitializer.remove(KEY_EXPIRES_IN_TIME);
        AppInitializer.remove(KEY_LAST_LOGIN_TIME);
    }

    public static void logout(Context context) {
        UserUtil.logout(context);
        // The token manager and cookies are cleared only when the callback reports success with
        // data true. The ChatHelper logout and local clearing below run at once, without waiting
        // for the callback.
        UserCenterApi.logout(context, (success, data, error) -> {
            if (success && (boolean) data) {
                AccessTokenManager.getInstance().logout();
                AuthActivity.removeCookie(context);
            }
        });
        ChatHelper.logout();
        clearLoginInfo();
    }

    private static boolean isTokenValid() {
        // Example: last login at 1,000,000 ms and expiry of 3600 s gives 1,000,000 + 3,600,000 =
        // 4,600,000 ms, valid until then. A missing login time defaults to 0.
        long time = AppInitializer.getLong(KEY_LAST_LOGIN_TIME, 0L)
                + AppInitializer.getLongValue(KEY_EXPIRES_IN_TIME) * 1000L;
        return time > System.currentTimeMillis();
    }
}

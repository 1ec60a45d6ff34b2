package com.galdarix.user.center.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdarix.user.center.model.AccessToken;
import com.galdarix.user.center.model.AccessTokenResultDO;
import com.galdarix.user.center.openapi.handler.ClientTokenCallHandler;
import com.google.common.base.Strings;
import com.google.gson.Gson;

/**
 * Holds the user-center tokens: the login token (from the authorization-code, password or refresh
 * grants) and the client token (client-credentials grant). Both are kept in memory and in the
 * SharedPreferences file "usercenter_token", with the time they were received, so a login
 * survives a restart. The token requests themselves are sent by {@link UserCenterService}, which
 * stores what it gets through setLoginAccessToken / setClientAccessToken before it calls the
 * handler.
 */
public class AccessTokenManager {

    private static final String PREFERENCES = "usercenter_token";
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_LOGIN_TIME = "login_token_time";
    private static final String KEY_CLIENT_TOKEN = "client_token";
    private static final String KEY_CLIENT_TIME = "client_token_time";

    private static AccessTokenManager instance;

    private final Gson gson = new Gson();
    private SharedPreferences preferences;
    private AccessToken loginToken;
    private long loginTokenTime;
    private AccessToken clientToken;
    private long clientTokenTime;

    private AccessTokenManager() {
    }

    public static synchronized AccessTokenManager getInstance() {
        if (instance == null) {
            instance = new AccessTokenManager();
        }
        return instance;
    }

    /** Opens the token store and loads the tokens saved by an earlier run. */
    public synchronized void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        loginToken = read(KEY_LOGIN_TOKEN);
        loginTokenTime = preferences.getLong(KEY_LOGIN_TIME, 0L);
        clientToken = read(KEY_CLIENT_TOKEN);
        clientTokenTime = preferences.getLong(KEY_CLIENT_TIME, 0L);
    }

    /** Exchanges an authorization code for the login token (POST domain + /oauth/token). */
    public void getAccessToken(String code, ClientTokenCallHandler handler) {
        UserCenterService.clientAccessToken(code, handler);
    }

    /** Renews the login token with its refresh token. */
    public void refrshAccessToken(String refreshToken, ClientTokenCallHandler handler) {
        UserCenterService.refreshAccessToken(refreshToken, handler);
    }

    /** Gets a client token (client-credentials grant). */
    public void clientAccessToken(ClientTokenCallHandler handler) {
        UserCenterService.clientAccessToken(handler);
    }

    /** Authorization header value for calls made for the user; null when nobody is logged in. */
    public synchronized String LoginAuthorization() {
        return authorization(loginToken);
    }

    /** Authorization header value for calls made for the app; null without a client token. */
    public synchronized String ClientAuthorization() {
        return authorization(clientToken);
    }

    /** A login token is present and has not expired. */
    public synchronized boolean isLoginTokenValid() {
        return isValid(loginToken, loginTokenTime);
    }

    public synchronized void setLoginAccessToken(AccessToken token) {
        loginToken = token;
        loginTokenTime = System.currentTimeMillis();
        write(KEY_LOGIN_TOKEN, KEY_LOGIN_TIME, token, loginTokenTime);
    }

    public synchronized void setClientAccessToken(AccessToken token) {
        clientToken = token;
        clientTokenTime = System.currentTimeMillis();
        write(KEY_CLIENT_TOKEN, KEY_CLIENT_TIME, token, clientTokenTime);
    }

    /** The login token; null when nobody is logged in. */
    public synchronized AccessTokenResultDO getToken() {
        return loginToken;
    }

    /** Forgets the login token (the client token stays). */
    public synchronized void logout() {
        loginToken = null;
        loginTokenTime = 0L;
        write(KEY_LOGIN_TOKEN, KEY_LOGIN_TIME, null, 0L);
    }

    private static String authorization(AccessToken token) {
        String accessToken = accessTokenOf(token);
        return Strings.isNullOrEmpty(accessToken) ? null : "Bearer " + accessToken;
    }

    /** getAccess_token() of a token whose access_token is missing throws; read that as none. */
    private static String accessTokenOf(AccessToken token) {
        try {
            return token == null ? null : token.getAccess_token();
        } catch (NullPointerException e) {
            return null;
        }
    }

    private static boolean isValid(AccessToken token, long receivedAt) {
        if (Strings.isNullOrEmpty(accessTokenOf(token))) {
            return false;
        }
        Long expiresIn = token.getExpires_in();
        return expiresIn == null || expiresIn <= 0
                || receivedAt + expiresIn * 1000L > System.currentTimeMillis();
    }

    private AccessToken read(String key) {
        String json = preferences.getString(key, null);
        if (Strings.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, AccessToken.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void write(String tokenKey, String timeKey, AccessToken token, long time) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (token == null) {
            editor.remove(tokenKey).remove(timeKey);
        } else {
            editor.putString(tokenKey, gson.toJson(token)).putLong(timeKey, time);
        }
        editor.apply();
    }
}

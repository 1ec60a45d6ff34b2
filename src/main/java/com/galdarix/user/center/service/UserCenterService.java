/*
 * Wraps user-center operations as static methods: OAuth token grants, login and logout, SMS and
 * captcha codes, passwords, profile and delivery addresses. Each method fills a request object or
 * map from caller arguments and UserCenterConfig values, then sends it through the Async builder.
 * Calls that need an identity take their Authorization header from AccessTokenManager: the client
 * authorization before login, and the login authorization for user data. Every network response is
 * passed to the caller's handler together with a BaseError built by errorTransform. The
 * client-credentials, code and refresh grants also store a successful token in AccessTokenManager,
 * while the password and SMS logins only pass the response on.
 */
package com.galdarix.user.center.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdarix.user.center.OAuth.AuthActivity;
import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.model.AccessToken;
import com.galdarix.user.center.model.AccessTokenResultDO;
import com.galdarix.user.center.model.BaseError;
import com.galdarix.user.center.model.BindPhoneDo;
import com.galdarix.user.center.model.ClientOauthDO;
import com.galdarix.user.center.model.HaierStandardUserInfo;
import com.galdarix.user.center.model.OpenAddressDto;
import com.galdarix.user.center.model.PasswordDo;
import com.galdarix.user.center.model.RegistDo;
import com.galdarix.user.center.model.SmsDo;
import com.galdarix.user.center.openapi.GrantType;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.galdarix.user.center.openapi.handler.BaseCallHandler;
import com.galdarix.user.center.openapi.handler.ClientTokenCallHandler;
import com.galdarix.user.center.openapi.handler.UUserInfoCallHandler;
import com.galdarix.user.center.util.NetWork.Async;
import com.galdarix.user.center.util.NetWork.AsyncResponseHandler;
import com.galdarix.user.center.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so there is nothing to instantiate, and the only mutable state the
 * methods share is captcha_token.
 */
public class UserCenterService {
    /**
     * Written only by errorTransform, when a failure body parses to error "captcha_required" with
     * a non-empty captcha token; it starts as null, the next such error overwrites it, and nothing
     * in this class clears it.
     */
    private static String captcha_token = null;

    /**
     * 用户授权登陆
     *
     * @param context
     */
    public static void authorize(Context context) {
        // Every value comes from the UserCenterConfig singleton, so it must be configured before
        // authorize is called.
        String clientId = UserCenterConfig.getInstance().getClientId();
        String clientSecret = UserCenterConfig.getInstance().getClientSecret();
        String rediredct_url = UserCenterConfig.getInstance().getRediredct_url();
        String auth_url = UserCenterConfig.getInstance().getMasterScheme();
        String url = String.format(auth_url + "?client_id=%s&client_secret=%s&redirect_uri=%s",
                clientId, clientSecret, rediredct_url);
        Intent intent = new Intent(context, AuthActivity.class);
        // AuthActivity gets the built address as the intent data, not as an extra.
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 用户授权登陆
     *
     * @param context
     * @param appIntent
     */
    public static void authorize(Context context, Intent appIntent) {
        String clientId = UserCenterConfig.getInstance().getClientId();
        String clientSecret = UserCenterConfig.getInstance().getClientSecret();
        String rediredct_url = UserCenterConfig.getInstance().getRediredct_url();
        String auth_url = UserCenterConfig.getInstance().getMasterScheme();
        String url = String.format(auth_url + "?client_id=%s&client_secret=%s&redirect_uri=%s",
                clientId, clientSecret, rediredct_url);
        Intent intent = new Intent(context, AuthActivity.class);
        intent.setData(Uri.parse(url));
        // The only difference from the one-argument overload: the caller's intent travels along
        // under the extra key "intent", where AuthActivity can read it.
        intent.putExtra("intent", appIntent);
        context.startActivity(intent);
    }

    /**
     * 第三方登陆绑定手机号码
     *
     * @param smsAnswer         短信验证码
     * @param mobile            手机号码
     * @param social_type       第三方登陆类型{wechat,weibo}
     * @param social_open_id    第三方登陆 openId
     * @param social_token      第三方登陆 token
     * @param social_extra      第三方登陆 extra 信息
     * @param callHandler       请求结果
     */
    public static void bindMobile(String smsAnswer, String mobile, String social_type, String social_open_id,
                                  String social_token, String social_extra, BaseCallHandler callHandler) {
        // Builds a password grant over the "sms" connection in which the SMS code stands in as the
        // password; the client id and secret, plus the uhome app id, client id and sign, come from
        // config.
        ClientOauthDO oauthDo = new ClientOauthDO();
        oauthDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        oauthDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());
        oauthDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
        oauthDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
        oauthDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());
        oauthDo.setConnection("sms");
        oauthDo.setUsername(mobile);
        oauthDo.setPassword(smsAnswer);
        oauthDo.setSocial_type(social_type);
        // The fixed type_uhome value makes the request carry the third-party token, open id and
        // extra alongside the phone credentials.
        oauthDo.setType_uhome("type_uhome_social_token");
        oauthDo.setSocial_access_token(social_token);
        oauthDo.setSocial_extra(social_extra);
        oauthDo.setSocial_open_id(social_open_id);
        oauthDo.setGrant_type(GrantType.PASSWORD.type);
        // Unlike clientAccessToken(code), the returned data is handed to the handler as-is and
        // never stored in AccessTokenManager.
        Async.post().setUrl(UserCenterConfig.getInstance().oauthTokenPath())
                .setParameterDo(oauthDo)
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        // errorTransform runs whether or not the call succeeded, and an empty msg
                        // still yields a "net.error" BaseError, so handlers must test isSuccess
                        // rather than whether the error is null.
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * Binds a mobile number to an email account. The login-token check runs locally first: if it
     * fails, the handler is told "unauthorized" at once and no request is sent.
     */
    public static void bindPhoneByMail(String mobile, String smsAnswer, String id, BaseCallHandler callHandler) {
        if (!AccessTokenManager.getInstance().isLoginTokenValid()) {
            callHandler.complete(false, null, new BaseError("unauthorized", "access_token error"));
            return;
        }
        // The email goes in from the id argument, and the SMS answer is sent as the code.
        BindPhoneDo phoneDo = new BindPhoneDo();
        phoneDo.setCode(smsAnswer);
        phoneDo.setEmail(id);
        phoneDo.setMobile(mobile);
        Async.post().setUrl(UserCenterConfig.getInstance().getUMailBind())
                .setContentType("application/json")
                .setParameterDo(phoneDo)
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 自有账号验证码模式
     *
     * @param callHandler
     */
    public static void captch(BaseCallHandler callHandler) {
        // A POST with no body; it is signed only with the client authorization, so it can run
        // before any user logs in.
        Async.post().setUrl(UserCenterConfig.getInstance().getCaptcha())
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 重设密码
     *
     * @param oldPwd
     * @param newPwd
     * @param callHandler
     */
    public static void changePassword(String oldPwd, String newPwd, BaseCallHandler callHandler) {
        // Sends the old and new passwords as a JSON PUT under the login authorization. Unlike
        // bindPhoneByMail, there is no local token-validity check here, so an invalid token is
        // reported by the server.
        PasswordDo passwordDo = new PasswordDo();
        passwordDo.setOld_password(oldPwd);
        passwordDo.setNew_password(newPwd);
        Async.put().setContentType("application/json")
                .setParameterDo(passwordDo)
                .setUrl(UserCenterConfig.getInstance().getChangePwd())
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });

    }

    /**
     * 获取 client token
     *
     * @param callHandler
     */
    public static void clientAccessToken(BaseCallHandler callHandler) {
        // A client-credentials grant that needs only the client id and secret.
        ClientOauthDO oauthDo = new ClientOauthDO();
        oauthDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        oauthDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());
        oauthDo.setGrant_type(GrantType.CREDENTALS.type);
        Async.post().setUrl(UserCenterConfig.getInstance().oauthTokenPath())
                .setParameterDo(oauthDo)
                .returnClassIs(AccessToken.class)
                .execute(new AsyncResponseHandler<AccessToken>() {
                    @Override
                    public void execute(Boolean isSuccess, AccessToken data, String msg) {
                        // The token is stored only when the call succeeds and the parsed data is
                        // non-null; a success with null data still reaches the handler but leaves
                        // the stored client token unchanged.
                        if (isSuccess && data != null) {
                            AccessTokenManager.getInstance().setClientAccessToken(data);
                        }
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 获取 login client token
     *
     * @param code
     * @param callHandler
     */
    public static void clientAccessToken(String code, BaseCallHandler callHandler) {
        // Exchanges the authorization code for a login token. This goes to getGenericUrl, not
        // oauthTokenPath, and includes the uhome app fields.
        ClientOauthDO oauthDo = new ClientOauthDO();
        oauthDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        oauthDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());

        oauthDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
        oauthDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
        oauthDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());
        oauthDo.setGrant_type(GrantType.CODE.type);
        oauthDo.setCode(code);
        // The redirect URI is read from the same config value that authorize puts into the
        // authorization URL, so both requests carry the same redirect URI.
        oauthDo.setRedirect_uri(UserCenterConfig.getInstance().getRediredct_url());
        Async.post().setUrl(UserCenterConfig.getInstance().getGenericUrl())
                .setParameterDo(oauthDo)
                .returnClassIs(AccessToken.class)
                .execute(new AsyncResponseHandler<AccessToken>() {
                    @Override
                    public void execute(Boolean isSuccess, AccessToken data, String msg) {
                        if (isSuccess && data != null) {
                            // A successful result replaces the login token that LoginAuthorization
                            // and isLoginTokenValid work from.
                            AccessTokenManager.getInstance().setLoginAccessToken(data);
                        }
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 新增收货地址
     *
     * @param addressDo
     * @param callHandler
     */
    public static void createUserAddress(OpenAddressDto addressDo, BaseCallHandler callHandler) {
        // This changes the caller's object: the source is overwritten with the configured client
        // id before it is sent.
        addressDo.setSource(UserCenterConfig.getInstance().getClientId());
        Async.post()
                .setParameterDo(addressDo)
                .setUrl(UserCenterConfig.getInstance().getUser_address())
                .setContentType("application/json")
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param addressId
     * @param baseCallHandler
     */
    public static void deleteUserAddress(long addressId, BaseCallHandler baseCallHandler) {
        // The id is sent twice, in the path and in the body map; for addressId 42 the URL is the
        // getUser_address() base followed by "/42".
        Map<String, String> map = new HashMap<>();
        map.put("addressId", String.valueOf(addressId));
        Async.delete()
                .setUrl(UserCenterConfig.getInstance().getUser_address() + "/" + addressId)
                .setParameterDo(map)
                .setContentType("application/json")
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        baseCallHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 编辑地址
     *
     * @param addressDto
     * @param baseCallHandler
     */
    public static void editUserAddress(OpenAddressDto addressDto, BaseCallHandler baseCallHandler) {
        // The target comes from the DTO's own id, added after a "/" as in deleteUserAddress; the
        // whole DTO is sent as the JSON body.
        Async.put()
                .setParameterDo(addressDto)
                .setUrl(UserCenterConfig.getInstance().getUser_address() + "/" + addressDto.getId())
                .setContentType("application/json")
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        baseCallHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 错误信息封装
     *
     * @param msg
     * @return
     */
    private static BaseError errorTransform(String msg) {
        BaseError baseError;
        // Null or empty text becomes a generic "net.error"/"network error" value, so a response
        // without a message still gives the handler an error object.
        if (TextUtils.isEmpty(msg)) {
            baseError = new BaseError("net.error", "network error");
            return baseError;
        }
        try {
            Gson gson = new Gson();
            // The message is expected to be a JSON error body. If Gson maps it to null, such as
            // the text "null", the method returns null, which is why the next line checks for it.
            baseError = gson.fromJson(msg, BaseError.class);
            // Only when the parsed error is "captcha_required" and the captcha token is non-empty
            // is the token kept in the static field; any other error leaves the earlier value in
            // place.
            if (baseError != null && "captcha_required".equals(baseError.getError()) && !TextUtils.isEmpty(baseError.getCaptcha_token())) {
                captcha_token = baseError.getCaptcha_token();
            }
        } catch (Exception e) {
            baseError = new BaseError("net.error", "network error");
            e.printStackTrace();
        }
        return baseError;
    }

    /**
     * 换取 cloud token
     *
     * @param login_token
     * @param clientTokenCallHandler
     */
    public static void exchangeToken(String login_token, ClientTokenCallHandler clientTokenCallHandler) {
        // Exchanges a login token for a cloud token. Only the client id and secret go in the body;
        // the login token travels in the header.
        ClientOauthDO oauthDo = new ClientOauthDO();
        oauthDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        oauthDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());
        String authString = login_token;
        // Adds the scheme only when "Bearer" appears nowhere in the string: "abc" becomes "Bearer
        // abc", and "Bearer abc" is kept as given. A null login_token throws NullPointerException
        // here, before any request is made.
        if (!login_token.contains("Bearer")) {
            authString = "Bearer " + login_token;
        }
        Async.post().setUrl(UserCenterConfig.getInstance().getToken_exchange())
                .setAuthorization(authString)
                .setContentType("application/json")
                .setParameterDo(oauthDo)
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        Gson gson = new Gson();
                        // The response arrives as a raw string and is parsed into an AccessToken
                        // here; null data yields a null token. The result goes only to the handler
                        // and is not stored in AccessTokenManager.
                        clientTokenCallHandler.complete(isSuccess, gson.fromJson((String) data, AccessToken.class), errorTransform(msg));
                    }
                });
    }

    /**
     * 快速登陆模式
     *
     * @param mobile
     * @param smsAnswer
     * @param callHandler
     */
    public static void fastLogin(String mobile, String smsAnswer, BaseCallHandler callHandler) {
        // The same SMS password grant as bindMobile, without the third-party fields: the mobile
        // number is the username and the SMS code is the password.
        ClientOauthDO oauthDo = new ClientOauthDO();
        oauthDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        oauthDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());

        oauthDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
        oauthDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
        oauthDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());
        oauthDo.setConnection("sms");
        oauthDo.setUsername(mobile);
        oauthDo.setPassword(smsAnswer);
        oauthDo.setGrant_type(GrantType.PASSWORD.type);
        // The token response is passed to the handler but not stored in AccessTokenManager.
        Async.post().setUrl(UserCenterConfig.getInstance().oauthTokenPath())
                .setParameterDo(oauthDo)
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 找回密码
     *
     * @param smsAnswer
     * @param newPwd
     * @param mobile
     * @param callHandler
     */
    public static void findPassword(String smsAnswer, String newPwd, String mobile, BaseCallHandler
            callHandler) {
        // Password recovery for a user who is not logged in, so it is signed with the client
        // authorization. The device IP from ToolUtil and a fixed "android" user agent go in with
        // the SMS answer.
        PasswordDo passwordDo = new PasswordDo();
        passwordDo.setClient_ip(ToolUtil.getHostIP());
        passwordDo.setNew_password(newPwd);
        passwordDo.setSms_answer(smsAnswer);
        passwordDo.setMobile(mobile);
        passwordDo.setUser_agent("android");
        Async.put().setContentType("application/json")
                .setParameterDo(passwordDo)
                .setUrl(UserCenterConfig.getInstance().getGetback())
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 获取 qrCode
     *
     * @param width
     * @param height
     * @param callHandler
     */
    public static void getQrcode(int width, int height, BaseCallHandler callHandler) {
        // The configured template holds two "$" placeholders, replaced in order by width and then
        // height; for "qr?w=$&h=$" with 200 and 300 the URL becomes "qr?w=200&h=300". The pattern
        // escapes "$" so it matches the literal sign, and a template with fewer placeholders
        // leaves the extra values unused.
        Async.get().setUrl(UserCenterConfig.getInstance().getQrCode()
                .replaceFirst("\\$", String.valueOf(width))
                .replaceFirst("\\$", String.valueOf(height)))
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param callHandler
     */
    public static void getUUserInfo(UUserInfoCallHandler callHandler) {
        // The same local login-token check as bindPhoneByMail; on failure the handler gets an
        // "unauthorized" error without a network call.
        if (!AccessTokenManager.getInstance().isLoginTokenValid()) {
            callHandler.complete(false, null, new BaseError("unauthorized", "access_token error"));
            return;
        }
        Async.get().setUrl(UserCenterConfig.getInstance().getUUserInfo())
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * Works like getUUserInfo but reads userInfoPath instead of getUUserInfo and reports through a
     * plain BaseCallHandler.
     */
    public static void getUserInfo(BaseCallHandler callHandler) {
        if (!AccessTokenManager.getInstance().isLoginTokenValid()) {
            callHandler.complete(false, null, new BaseError("unauthorized", "access_token error"));
            return;
        }
        Async.get().setUrl(UserCenterConfig.getInstance().userInfoPath())
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 判断用户名是可用
     *
     * @param identifier  用户名
     * @param callHandler 请求结果
     */
    public static void identifierAvailable(String identifier, BaseCallHandler callHandler) {
        // The identifier to check is the only request parameter, and it is signed with the client
        // token because availability is checked before an account exists.
        Map<String, String> map = new HashMap<>();
        map.put("identifier", identifier);
        Async.get().setUrl(UserCenterConfig.getInstance().getAccountAvailable())
                .setParameterDo(map)
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 登陆
     *
     * @param username
     * @param password
     * @param captcha_token
     * @param captcha_answer
     * @param callHandler
     */
    public static void login(String username, String password, String captcha_token,
                             String captcha_answer, BaseCallHandler callHandler) {
        // A password grant over the "basic_password" connection.
        ClientOauthDO tokenSubDo = new ClientOauthDO();
        tokenSubDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        tokenSubDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());

        tokenSubDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
        tokenSubDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
        tokenSubDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());
        tokenSubDo.setConnection("basic_password");
        tokenSubDo.setUsername(username);
        tokenSubDo.setPassword(password);
        // The captcha_token parameter hides the static field of the same name, so a token stored
        // by errorTransform is sent only if the caller passes it back in here.
        tokenSubDo.setCaptcha_token(captcha_token);
        tokenSubDo.setCaptcha_answer(captcha_answer);
        tokenSubDo.setGrant_type(GrantType.PASSWORD.type);
        // As with fastLogin, the returned token goes to the handler without being stored in
        // AccessTokenManager.
        Async.post().setUrl(UserCenterConfig.getInstance().oauthTokenPath())
                .setParameterDo(tokenSubDo)
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 登出
     *
     * @param context
     * @param callHandler
     */
    public static void logout(final Context context, BaseCallHandler callHandler) {

        try {
            // Logout is decided by the login token that UserCenterApi returns, not by
            // AccessTokenManager's validity check.
            final AccessTokenResultDO accessToken = UserCenterApi.getLoginToken();
            if (accessToken != null) {
                ClientOauthDO tokenSubDo = new ClientOauthDO();
                tokenSubDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
                tokenSubDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
                tokenSubDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());
                // The uhome access token from that login token is sent in the body, along with the
                // uhome app id, client id and sign.
                tokenSubDo.setUhome_token(accessToken.getUhome_access_token());
                Async.post().setUrl(UserCenterConfig.getInstance().getLoginOutUrl())
                        .setParameterDo(tokenSubDo)
                        .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                        .returnClassIs(Boolean.class)
                        .execute(new AsyncResponseHandler() {
                            @Override
                            public void execute(Boolean isSuccess, Object data, String msg) {
                                callHandler.complete(isSuccess, data, errorTransform(msg));
                            }
                        });
            } else {
                // When no one is logged in, the user sees only a toast, and the handler is never
                // called.
                Toast.makeText(context, "当前用户未登录!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while preparing the request is printed, and the handler is not called
            // in this case either.
            e.printStackTrace();
        }

    }

    /**
     * 修改用户信息
     *
     * @param u_info
     * @param callHandler
     */
    public static void modifyUUserInfo(HaierStandardUserInfo u_info, BaseCallHandler callHandler) {
        // Checks the login token locally first, like getUUserInfo, before posting the user info as
        // JSON.
        if (!AccessTokenManager.getInstance().isLoginTokenValid()) {
            callHandler.complete(false, null, new BaseError("unauthorized", "access_token error"));
            return;
        }
        Async.post().setUrl(UserCenterConfig.getInstance().getUModifyUserInfo())
                .setContentType("application/json")
                .setParameterDo(u_info)
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 获取 轮询 qrCode 登陆结果
     *
     * @param qrToken
     * @param callHandler
     */
    public static void qrLoginPoll(String qrToken, BaseCallHandler callHandler) {
        // Each call sends a single poll request; repeating it until the QR login completes is left
        // to the caller. The QR token and the uhome config values go in as a JSON map.
        Map<String, String> map = new HashMap<>();
        map.put("token", qrToken);
        map.put("uhome_app_id", UserCenterConfig.getInstance().getCloud_app_id());
        map.put("uhome_client_id", UserCenterConfig.getInstance().getCloud_client_id());
        map.put("uhome_sig", UserCenterConfig.getInstance().getCloud_client_secret());

        Async.post().setUrl(UserCenterConfig.getInstance().qrCodePoll())
                .setContentType("application/json")
                .setParameterDo(map)
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 强密码检查
     *
     * @param callHandler
     */
    public static void queryPwdLimit(BaseCallHandler callHandler) {
        // Sent with no Authorization header, so it can run before any login.
        Async.get()
                .setUrl(UserCenterConfig.getInstance().getUhome_password_limit())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 刷新 accessToken
     *
     * @param refreshToken
     * @param callHandler
     */
    public static void refreshAccessToken(String refreshToken,
                                          BaseCallHandler callHandler) {
        // A refresh grant to the same generic URL as the code exchange, carrying the client and
        // uhome app fields.
        ClientOauthDO tokenSubDo = new ClientOauthDO();
        tokenSubDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        tokenSubDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());
        tokenSubDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
        tokenSubDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
        tokenSubDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());

        tokenSubDo.setGrant_type(GrantType.REFRESH.type);
        tokenSubDo.setRefresh_token(refreshToken);
        Async.post().setUrl(UserCenterConfig.getInstance().getGenericUrl())
                .setParameterDo(tokenSubDo)
                .returnClassIs(AccessToken.class)
                .execute(new AsyncResponseHandler<AccessToken>() {
                    @Override
                    public void execute(Boolean isSuccess, AccessToken data, String msg) {
                        if (isSuccess && data != null) {
                            // A successful refresh replaces the stored login token, exactly as
                            // clientAccessToken(code) does.
                            AccessTokenManager.getInstance().setLoginAccessToken(data);
                        }
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 刷新第三方 access_token
     *
     * @param refreshToken
     * @param social_type
     * @param social_open_id
     * @param social_access_token
     * @param social_extra
     * @param callHandler
     */
    public static void refreshSocialAccessToken(String refreshToken, String social_type, String social_open_id,
                                                String social_access_token, String social_extra, BaseCallHandler callHandler) {
        // The same refresh grant as refreshAccessToken, with the fixed type_uhome value and the
        // current third-party credentials added.
        ClientOauthDO tokenSubDo = new ClientOauthDO();
        tokenSubDo.setClient_id(UserCenterConfig.getInstance().getClientId());
        tokenSubDo.setClient_secret(UserCenterConfig.getInstance().getClientSecret());
        tokenSubDo.setUhome_app_id(UserCenterConfig.getInstance().getCloud_app_id());
        tokenSubDo.setUhome_client_id(UserCenterConfig.getInstance().getCloud_client_id());
        tokenSubDo.setUhome_sign(UserCenterConfig.getInstance().getCloud_client_secret());

        tokenSubDo.setGrant_type(GrantType.REFRESH.type);
        tokenSubDo.setType_uhome("type_uhome_social_token");
        tokenSubDo.setRefresh_token(refreshToken);
        tokenSubDo.setSocial_type(social_type);
        tokenSubDo.setSocial_open_id(social_open_id);
        tokenSubDo.setSocial_extra(social_extra);
        tokenSubDo.setSocial_access_token(social_access_token);
        Async.post().setUrl(UserCenterConfig.getInstance().getGenericUrl())
                .setParameterDo(tokenSubDo)
                .returnClassIs(AccessToken.class)
                .execute(new AsyncResponseHandler<AccessToken>() {
                    @Override
                    public void execute(Boolean isSuccess, AccessToken data, String msg) {
                        if (isSuccess && data != null) {
                            // The refreshed third-party session is stored as the login token, the
                            // same slot that password refresh and code exchange use.
                            AccessTokenManager.getInstance().setLoginAccessToken(data);
                        }
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 注册用户账户
     *
     * @param phoneNumber 用户名
     * @param smsAnswer   短信验证码
     * @param password    密码
     * @param callHandler 请求状态
     */
    public static void signup(String phoneNumber, String smsAnswer, String password, BaseCallHandler callHandler) {
        // Registration happens before any login, so it is signed with the client authorization;
        // the SMS answer is sent as the verification code.
        RegistDo registDo = new RegistDo();
        registDo.setVerification_code(smsAnswer);
        registDo.setPassword(password);
        registDo.setPhone_number(phoneNumber);
        Async.post().setUrl(UserCenterConfig.getInstance().getSignup())
                .setParameterDo(registDo)
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .setContentType("application/json")
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 短信
     *
     * @param phone_number   手机号
     * @param captcha_token   图形验证码token
     * @param captcha_answer  图形验证码答案
     * @param scenario        场景
     * @param callHandler     请求结果
     */
    public static void smsCode(String phone_number, String captcha_token, String captcha_answer,
                               String scenario, BaseCallHandler callHandler) {
        // The caller chooses the scenario; uhomeSendSmsCode, by contrast, always sends
        // "reset-password".
        SmsDo sm = new SmsDo();
        sm.setCaptcha_answer(captcha_answer);
        sm.setPhone_number(phone_number);
        sm.setCaptcha_token(captcha_token);
        sm.setScenario(scenario);
        Async.post().setUrl(UserCenterConfig.getInstance().getSmsCode())
                .setParameterDo(sm)
                .setAuthorization(AccessTokenManager.getInstance().ClientAuthorization())
                .setContentType("application/json")
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 获取 uhome 图形验证码
     *
     * @param callHandler 返回结果
     */
    public static void uhomeCaptch(BaseCallHandler callHandler) {
        // Fetches the uhome image captcha with no Authorization header.
        Async.get()
                .setUrl(UserCenterConfig.getInstance().getUhome_captcha())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }


    /**
     * 修改密码
     *
     * @param newPwd         新密码
     * @param requirePassword 确认密码
     * @param phoneNumber    手机号
     * @param smsAnswer      验证码
     * @param callHandler    结果
     */
    public static void uhomeModifyPwd(String newPwd, String requirePassword,
                                      String phoneNumber, String smsAnswer,
                                      BaseCallHandler callHandler) {
        // Sent with no Authorization header. The two passwords are passed on unchanged; nothing
        // here checks that they match.
        Map<String, String> map = new HashMap<>();
        map.put("password", newPwd);
        map.put("require_password", requirePassword);
        map.put("phone_number", phoneNumber);
        map.put("verification_code", smsAnswer);
        Async.post()
                .setParameterDo(map)
                .setUrl(UserCenterConfig.getInstance().getUhome_reset_password())
                .setContentType("application/json")
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param captchaToken    图形验证码 token
     * @param captchaAnswer   图形验证码 answer
     * @param phoneNumber    手机号
     * @param callHandler     结果
     */
    public static void uhomeSendSmsCode(String captchaToken, String captchaAnswer,
                                        String phoneNumber, BaseCallHandler callHandler) {
        // The scenario is fixed at "reset-password", so these codes are only for the
        // uhomeModifyPwd flow.
        Map<String, String> map = new HashMap<>();
        map.put("captcha_token", captchaToken);
        map.put("captcha_answer", captchaAnswer);
        map.put("phone_number", phoneNumber);
        map.put("scenario", "reset-password");
        Async.post()
                .setParameterDo(map)
                .setUrl(UserCenterConfig.getInstance().getUhome_sms_send())
                .setContentType("application/json")
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        callHandler.complete(isSuccess, data, errorTransform(msg));
                    }
                });
    }




    /**
     *  查询单条收货人地址
     *
     * @param addressId
     * @param baseCallHandler
     */
    public static void userAddress(long addressId,BaseCallHandler baseCallHandler) {
        // The id is appended straight to getUser_addresses() with no separator, unlike
        // deleteUserAddress and editUserAddress, which add "/" to getUser_address(). For a base
        // ending in "/" and id 7, the URL ends in "/7".
        Async.get().setUrl(UserCenterConfig.getInstance().getUser_addresses() + addressId)
                .setContentType("application/json")
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        baseCallHandler.complete(isSuccess,data,errorTransform(msg));
                    }
                });

    }
    /**
     *  查询收货人地址列表
     *
     * @param baseCallHandler
     */
    public static void userAddress(BaseCallHandler baseCallHandler) {
        // The same base URL without an id returns the whole address list under the login
        // authorization.
        Async.get().setUrl(UserCenterConfig.getInstance().getUser_addresses())
                .setContentType("application/json")
                .setAuthorization(AccessTokenManager.getInstance().LoginAuthorization())
                .execute(new AsyncResponseHandler() {
                    @Override
                    public void execute(Boolean isSuccess, Object data, String msg) {
                        baseCallHandler.complete(isSuccess,data,errorTransform(msg));
                    }
                });

    }
}

/*
 * Passes a scanned login code to a web view and relays the outcome back to the scanner. scanLogin
 * needs a non-empty token. It accepts a code only when it starts with the configured OAuth domain
 * plus "/" and contains the configured keyword. It then stores the caller's callback in the
 * singleton and opens WebViewContainerActivity with "url" and "accessToken" extras. setScanResult
 * later forwards to that stored callback.
 */
package com.galdarix.user.center.code;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Strings;
import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.exception.UserCenterException;
import com.galdarix.user.center.webview.WebViewContainerActivity;

/**
 * 扫码登录服务
 */

public class UserCenterLoginService {

    /**
     * Created on the first getInstance call and shared afterwards, so the callback stored by
     * scanLogin is still there when setScanResult arrives.
     */
    private static UserCenterLoginService instance;

    /**
     * Set only when a code is accepted, so each accepted scan replaces the previous callback;
     * setScanResult leaves it in place.
     */
    private UserCenterLoginResult loginResult;

    public static UserCenterLoginService getInstance() {
        if (instance == null) {
            instance = new UserCenterLoginService();
        }
        return instance;
    }

    /**
     * 扫码登录
     *
     * 此方法必须在登录成功后调用
     *
     * 注意：
     * 非扫码登录二维码，返回false
     * 二维码中包含特定关键字才能登录，关键字在UserCenterConfig中配置
     *
     * @param context       扫码页面上下文
     * @param scanCode      二维码信息
     * @param accessToken   用户的Token信息，必填
     * @param result        结果
     */
    public Boolean scanLogin(Context context, String scanCode, String accessToken, UserCenterLoginResult result)
            throws UserCenterException {
        // Stays false for any code that fails the checks; e.g. with domain D, a code must start
        // with D followed by "/".
        Boolean is = false;
        // 必须Token不为空
        if (Strings.isNullOrEmpty(accessToken)) {
            throw new UserCenterException("Access Token is empty, user may not login");
        }
        // 扫码信息不为空、指向用户中心的域名且包含关键字，才能认为是PC端扫码登录
        if (!Strings.isNullOrEmpty(scanCode) && scanCode.startsWith(UserCenterConfig.getInstance().getOauthDomain() + "/")
                && scanCode.contains(UserCenterConfig.getInstance().getScanLoginKeyword())) {
            is = true;
            // 扫码控制权转移
            loginResult = result;
            Intent intent = new Intent(context, WebViewContainerActivity.class);
            intent.putExtra("url", scanCode);
            intent.putExtra("accessToken", accessToken);
            context.startActivity(intent);
        }
        return is;
    }

    /**
     * 扫码结果设置
     * @param success 是否成功
     * @param message 结果信息
     * @param retry   是否重新扫码
     * */
    public void setScanResult(Boolean success, String message, Boolean retry) {
        // Does nothing if no code has been accepted yet.
        if (loginResult != null) {
            // A retry request takes precedence, so success and message are ignored when retry is
            // true.
            if (retry) {
                loginResult.retryScanCode();
            } else {
                loginResult.onResult(success, message);
            }
        }
    }
}

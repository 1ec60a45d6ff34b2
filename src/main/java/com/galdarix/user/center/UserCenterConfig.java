/*
 * Holds the process-wide login settings in one lazily created instance: client credentials, the
 * API base URL, the OAuth domain, the redirect URI, the timeout and progress limits, and the path
 * of each service. Most getters join baseUrl or oauthDomain with a fixed path at call time, so
 * setDomain or setOauthDomain changes every URL built afterwards. init fills in the credentials,
 * and among the setters only setTimeout and setLimitProgress check their input.
 */
package com.galdarix.user.center;

import com.google.common.base.Strings;

public class UserCenterConfig {
    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully built
     * object.
     */
    private static volatile UserCenterConfig config;
    //通用配置
    private String client_id;
    private String client_secret;
    private String cloud_client_id;
    private String cloud_app_id;
    private String cloud_client_secret;
    /**
     * Release by default; getScanLoginKeyword is the only code here that reads it.
     */
    private Mode mode = Mode.Release;
    private String baseUrl = "https://203.0.113.81";
    private String oauthDomain = "https://203.0.113.81";
    private String OauthTokenPath = "/oauth/token";
    private String UserInfoPath = "/userinfo";
    private String LoginConnectionPwd = "basic_password";
    private String LoginConnectionSms = "sms";
    /**
     * Default redirect URI; AuthActivity replaces it with the caller's redirect_uri.
     */
    private String rediredct_url = "usercentersdk://oauth";
    private String ScanLoginKeyword = "/qrcode/login";

    public String getMasterScheme() {
        return masterScheme;
    }

    private String masterPackageName = "com.galdarix.user.center.demo";
    private String masterScheme = "UserCenterSDK://com.example.usercenter.sdk";

    private String Authorize = "/oauth/authorize";
    /**
     * Same path as OauthTokenPath, so getGenericUrl and oauthTokenPath return the same URL.
     */
    private String Generic = "/oauth/token";
    private String LoginOut = "/uhome/signout";
    private String accountAvailable = "/v1/users/identifier-available";
    private String captcha = "/v1/captcha";
    private String smsCode = "/v2/sms-verification-code/send";
    private String signup = "/v1/signup";
    private String getback = "/v2/users/getback-sms";
    private String changePwd = "/v1/users/change-password";
    private String theme = "";
    /**
     * Seconds before the login dialog checks for a timeout; setTimeout keeps it between 1 and 20.
     */
    private int timeout = 10;
    /**
     * Page progress in percent that the dialog must reach before the timeout check;
     * setLimitProgress keeps it between 1 and 99.
     */
    private int limitProgress = 70;

    //云命令通用配置
    private String query_user_info = "/v2/haier/userinfo";
    private String modify_user_info = "/v2/haier/md/userinfo";
    private String bind_mail_phone = "/v2/haier/mobile/bind";
    /**
     * getQrCode returns this path with both $ marks unfilled.
     */
    private String get_qrcode = "/v2/get-qrcode?width=$&height=$";
    private String qr_login = "/v2/qr-login/uhome/poll";

    //U home config
    private String uhome_captcha = "/api/user/captcha";
    private String uhome_password_limit = "/api/password/limit";
    private String uhome_sms_send = "/api/sms-verification-code/send";
    private String uhome_reset_password = "/api/user/reset-password/sms";

    //U home address
    private String user_address = "/haier/v2/userAddress";
    private String user_addresses = "/haier/v2/userAddresses";

    //Exchange token
    private String token_exchange = "/haier/v2/token/exchange";


    private UserCenterConfig() {
    }

    public static UserCenterConfig getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (config == null) {
            synchronized (UserCenterConfig.class) {
                if (config == null) {
                    config = new UserCenterConfig();
                }
            }
        }
        return config;
    }

    public static void init(String client_id, String client_secret) {

        // The cloud credentials from any earlier five-argument init stay as they were.
        getInstance().client_id = client_id;
        getInstance().client_secret = client_secret;
    }

    /**
     * U云初始化
     *
     * @param client_id
     * @param client_secret
     * @param cloud_client_id
     * @param cloud_app_id
     * @param cloud_client_secret
     */
    public static void init(String client_id, String client_secret, String cloud_client_id, String cloud_app_id, String cloud_client_secret) {

        getInstance().client_id = client_id;
        getInstance().client_secret = client_secret;
        getInstance().cloud_client_id = cloud_client_id;
        getInstance().cloud_app_id = cloud_app_id;
        getInstance().cloud_client_secret = cloud_client_secret;
    }

    public String getAccountAvailable() {
        return baseUrl + accountAvailable;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCaptcha() {
        return baseUrl + captcha;
    }

    public String getChangePwd() {
        return baseUrl + changePwd;
    }

    public String getClientId() {
        return client_id;
    }

    public String getClientSecret() {
        return client_secret;
    }

    public String getCloud_app_id() {
        return cloud_app_id;
    }

    public String getCloud_client_id() {
        return cloud_client_id;
    }

    public String getCloud_client_secret() {
        return cloud_client_secret;
    }


    public String getDomainCore() {
        return baseUrl.substring(baseUrl.indexOf("//") + 2);
    }

    public String getGenericUrl() {
        return baseUrl + Generic;
    }

    public String getGetback() {
        return baseUrl + getback;
    }

    public int getLimitProgress() {
        return limitProgress;
    }

    public String getLoginConnectionPwd() {
        return LoginConnectionPwd;
    }

    public String getLoginConnectionSms() {
        return LoginConnectionSms;
    }

    public String getLoginOutUrl() {
        return baseUrl + LoginOut;
    }

    public Mode getMode() {
        return mode;
    }

    public String getOauthDomain() {
        return oauthDomain;
    }

    public String getOauthTokenPath() {
        return OauthTokenPath;
    }

    public String getOauthorizeUrl() {
        // Appends the theme as a query parameter without encoding it: theme dark gives the
        // authorize path followed by ?theme=dark, and an empty or null theme gives the bare path.
        if (!Strings.isNullOrEmpty(theme)) {
            return oauthDomain + Authorize
                    + "?theme=" + theme;
        } else {
            return oauthDomain + Authorize;
        }
    }

    public String getQrCode() {
        return baseUrl + get_qrcode;
    }

    /**
     * OAuth回调地址
     *
     * @return
     */
    public String getRediredct_url() {
        return rediredct_url;
    }

    /**
     * 开放平台扫描二维码链接地址
     *
     * @return
     */
    public String getScanLoginKeyword() {
        // Develop returns the bare path, and Release puts the OAuth domain in front of it.
        return mode == Mode.Develop ? ScanLoginKeyword : oauthDomain + ScanLoginKeyword;
    }

    public String getSignup() {
        return baseUrl + signup;
    }

    public String getSmsCode() {
        return baseUrl + smsCode;
    }

    public String getTheme() {
        return theme;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getToken_exchange() {
        return baseUrl + token_exchange;
    }

    public String getUMailBind() {
        return baseUrl + bind_mail_phone;
    }

    public String getUModifyUserInfo() {
        return baseUrl + modify_user_info;
    }

    /**
     * 获取U云用户信息URL
     *
     * @return
     */
    public String getUUserInfo() {
        return baseUrl + query_user_info;
    }

    /**
     * 获取U home图形验证码
     * @return
     */
    public String getUhome_captcha() {
        return baseUrl + uhome_captcha;
    }

    /**
     * 获取密码的短信验证码重试间隔、失败次数等限制
     * @return
     */
    public String getUhome_password_limit() {
        return baseUrl + uhome_password_limit;
    }

    /**
     * 重设密码
     * @return
     */
    public String getUhome_reset_password() {
        return baseUrl + uhome_reset_password;
    }

    /**
     * 发送短信验证码服务 URL
     * @return
     */
    public String getUhome_sms_send() {
        return baseUrl + uhome_sms_send;
    }

    public String getUser_address() {
        return baseUrl + user_address;
    }

    public String getUser_addresses() {
        return baseUrl + user_addresses;
    }

    public String oauthTokenPath() {
        return baseUrl + OauthTokenPath;
    }

    public String qrCodePoll() {
        return baseUrl + qr_login;
    }

    public void setDomain(String domain) {
        this.baseUrl = domain;
    }

    public void setLimitProgress(int limitProgress) {
        // Values outside 1 to 99 are ignored and the previous limit stays.
        if (limitProgress < 1 || limitProgress > 99) {

        } else {
            this.limitProgress = limitProgress;
        }
    }

    /**
     * 设置主应用Scheme
     *
     * @param masterScheme
     */
    public void setMasterScheme(String masterScheme) {
        this.masterScheme = masterScheme;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOauthDomain(String oauthDomain) {
        this.oauthDomain = oauthDomain;
    }

    public void setRediredct_url(String rediredct_url) {
        this.rediredct_url = rediredct_url;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTimeout(int timeout) {
        // Values outside 1 to 20 are ignored; OAuth multiplies the stored value by 1000 to get the
        // delay in milliseconds.
        if (timeout < 1 || timeout > 20) {

        } else {
            this.timeout = timeout;
        }
    }

    public String userInfoPath() {
        return baseUrl + UserInfoPath;
    }

    /**
     * 启动模式
     */
    public enum Mode {
        /**
         * The default mode; Develop makes getScanLoginKeyword return a path without the OAuth
         * domain.
         */
        Release(1, "生产模式"),
        Develop(2, "开发模式");
        private int value;
        private String name;

        Mode(int value, String name) {
            this.value = value;
            this.name = name;
        }

    }
}

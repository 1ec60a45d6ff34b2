package com.galdarix.user.center.openapi;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Strings;
import com.galdarix.user.center.OAuth.IHAPIEventHanlder;
import com.galdarix.user.center.OAuth.OAuth;
import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.code.UserCenterLoginResult;
import com.galdarix.user.center.code.UserCenterLoginService;
import com.galdarix.user.center.model.AccessTokenResultDO;
import com.galdarix.user.center.model.HaierStandardUserInfo;
import com.galdarix.user.center.model.OpenAddressDto;
import com.galdarix.user.center.openapi.handler.BaseCallHandler;
import com.galdarix.user.center.openapi.handler.ClientTokenCallHandler;
import com.galdarix.user.center.openapi.handler.UUserInfoCallHandler;
import com.galdarix.user.center.openapi.handler.UserInfoCallHandler;
import com.galdarix.user.center.service.AccessTokenManager;
import com.galdarix.user.center.service.UserCenterService;

/**
 * Static facade that only delegates to the service and manager singletons; it keeps no state of
 * its own.
 */
public class UserCenterApi {

    /**
     * 初始化用户中心
     *
     * @param context
     * @param clientId     client id
     * @param clientSecret client secret
     */
    public static void initUserCenter(Context context, String clientId, String clientSecret) {
        // Creates the config singleton before init sets the credentials on it. Requests built
        // earlier keep the credentials that were present then.
        UserCenterConfig.getInstance();
        // Sets only the client credentials; login connections and redirect URI need the longer
        // overload.
        UserCenterConfig.init(clientId, clientSecret);
        // Token manager init comes after config, since it needs the context and the credentials.
        AccessTokenManager.getInstance().init(context);
    }


    /**
     * 初始化用户中心
     *
     * @param clientId          client id
     * @param clientSecret      client secret
     */
    public static void initUserCenter(Context context, String clientId, String clientSecret, String loginConnectionPwd, String loginConnectionSms, String redirectUri) {
        UserCenterConfig.getInstance();
        // Same order as the short overload, but also sets the connections used by the Login and
        // SmsLogin constructors and the redirect URI.
        UserCenterConfig.init(clientId, clientSecret, loginConnectionPwd, loginConnectionSms, redirectUri);
        AccessTokenManager.getInstance().init(context);
    }


    /**
     * 获取token
     *
     * @param code
     * @param handler
     */
    public static void getAccessToken(String code, ClientTokenCallHandler handler) {
        // Trades an authorization code for a token; the result arrives through the handler.
        AccessTokenManager.getInstance().getAccessToken(code, handler);
    }


    /**
     * 刷新token
     *
     * @param refreshToken
     * @param handler
     */
    public static void refreshAccessToken(String refreshToken, ClientTokenCallHandler handler) {
        // Delegates to the manager's refrshAccessToken method under that spelling.
        AccessTokenManager.getInstance().refrshAccessToken(refreshToken, handler);
    }


    /**
     * 客户端凭证授权获取token
     *
     * @param handler
     */
    public static void clientAccessToken(ClientTokenCallHandler handler) {
        // Client credentials grant; no user is involved.
        AccessTokenManager.getInstance().clientAccessToken(handler);
    }


    /**
     * 获取用户信息
     *
     * @param handler
     */
    public static void getUserInfo(UserInfoCallHandler handler) {
        // The handler receives the user info as a raw string.
        UserCenterService.getUserInfo(handler);
    }

    /**
     * 获取u+的用户信息
     *
     * @param handler
     */
    public static void getUUserInfo(UUserInfoCallHandler handler) {
        // The handler parses the string into HaierStandardUserInfo.
        UserCenterService.getUUserInfo(handler);
    }



    /**
     * 修改u+用户信息
     * @param user 用户相关数据传递对象
     * @param handler
     */
    public static void modifyUUserInfo(HaierStandardUserInfo user, BaseCallHandler handler) {
        UserCenterService.modifyUUserInfo(user, handler);
    }

    /**
     * 获取图片验证码
     *
     * @param handler
     */
    public static void captch(BaseCallHandler handler) {
        UserCenterService.captch(handler);
    }

    /**
     * 身份标识查重
     *
     * @param identifier
     * @param handler
     */
    public static void identifierAvailable(String identifier, BaseCallHandler handler) {
        UserCenterService.identifierAvailable(identifier, handler);
    }

    /**
     * 发送短信验证码
     *
     * @param phone         手机号码
     * @param captchaToken  验证码token
     * @param captchaAnswer 验证码
     * @param scenario
     * @param handler
     */
    public static void smsCode(String phone, String captchaToken, String captchaAnswer, String scenario, BaseCallHandler handler) {
        // scenario is passed through unchanged; SmsScenarioEnum descriptions are the values used
        // elsewhere.
        UserCenterService.smsCode(phone, captchaToken, captchaAnswer, scenario, handler);
    }

    /**
     * 快捷登录(验证码登陆)
     *
     * @param phone       手机号
     * @param captchaCode 验证码
     * @param handler
     */
    public static void fastLogin(String phone, String captchaCode, BaseCallHandler handler) {
        UserCenterService.fastLogin(phone, captchaCode, handler);
    }

    /**
     * 用户名登录
     *
     * @param username
     * @param password
     * @param handler
     */
    public static void login(String username, String password, BaseCallHandler handler) {
        // No captcha; the token and answer are sent as null.
        UserCenterService.login(username, password, null, null, handler);
    }


    /**
     * 用户名登录
     *
     * @param username      手机号
     * @param password      密码
     * @param captchaToken  验证码token
     * @param captchaAnswer 验证码
     * @param handler
     */
    public static void login(String username, String password, String captchaToken, String captchaAnswer, BaseCallHandler handler) {
        UserCenterService.login(username, password, captchaToken, captchaAnswer, handler);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 当前密码
     * @param newPassword 新密码
     * @param handler
     */
    public static void changePassword(String oldPassword, String newPassword, BaseCallHandler handler) {
        UserCenterService.changePassword(oldPassword, newPassword, handler);
    }


    /**
     * 注册
     *
     * @param phoneNumber      手机号码
     * @param password         密码
     * @param verificationCode 验证码
     * @param handler
     */
    public static void signup(String phoneNumber, String password, String verificationCode, BaseCallHandler handler) {
        UserCenterService.signup(phoneNumber, password, verificationCode, handler);
    }

    /**
     * 找回密码
     *
     * @param phoneNumber      手机号码
     * @param password         密码
     * @param verificationCode 验证码
     * @param handler
     */
    public static void findPassword(String phoneNumber, String password, String verificationCode, BaseCallHandler handler) {
        UserCenterService.findPassword(phoneNumber, password, verificationCode, handler);
    }


    /**
     * u+ 修改密码
     *
     * @param phone     手机号
     * @param verificationCode 验证码
     * @param handler
     */
    public static void uhomeModifyPwd(String phone, String verificationCode, String pwd, String newPwd, BaseCallHandler handler) {
        UserCenterService.uhomeModifyPwd(phone, verificationCode, pwd, newPwd, handler);
    }


    /**
     * u+ 用户发送验证码
     *
     * @param phoneNumber   手机号
     * @param captchaCode   验证码token
     * @param captchaAnswer 验证码
     * @param handler
     */
    public static void uhomeSendSmsCode(String phoneNumber, String captchaCode, String captchaAnswer, BaseCallHandler handler) {
        // captchaCode is forwarded in the captcha token position.
        UserCenterService.uhomeSendSmsCode(phoneNumber, captchaCode, captchaAnswer, handler);

    }


    /**
     * u+ 重置密码获取图验
     *
     * @param handler
     */
    public static void uhomeCaptch(BaseCallHandler handler) {
        UserCenterService.uhomeCaptch(handler);
    }

    /**
     * 获取用户收货地址列表
     *
     * @param handler
     */
    public static void userAddress(BaseCallHandler handler) {
        UserCenterService.userAddress(handler);

    }

    /**
     * 查询用户收货地址
     *
     * @param addressId
     * @param handler
     */
    public static void userAddress(long addressId, BaseCallHandler handler) {
        UserCenterService.userAddress(addressId, handler);
    }

    /**
     * 创建用户收货地址
     *
     * @param dto
     * @param handler
     */
    public static void createUserAddress(OpenAddressDto dto, BaseCallHandler handler) {
        UserCenterService.createUserAddress(dto, handler);
    }

    /**
     * 编辑用户收货地址
     *
     * @param dto
     * @param handler
     */
    public static void editUserAddress(OpenAddressDto dto, BaseCallHandler handler) {
        UserCenterService.editUserAddress(dto, handler);
    }

    /**
     * 删除用户收货地址
     *
     * @param addressId
     * @param handler
     */
    public static void deleteUserAddress(long addressId, BaseCallHandler handler) {
        UserCenterService.deleteUserAddress(addressId, handler);
    }

    /**
     * 交换token
     *
     * @param clientId
     * @param handler
     */
    public static void exchangeToken(String clientId, ClientTokenCallHandler handler) {
        UserCenterService.exchangeToken(clientId, handler);
    }

    /**
     * 退出登录.
     *
     * @param handler
     */
    public static void logout(Context context, BaseCallHandler handler) {
        UserCenterService.logout(context, handler);
    }

    /**
     * 绑定手机号码
     *
     * @param handler
     */
    public static void bindPhoneByMail(String thirdAccessToken, String phoneNumber, String verificationCode, BaseCallHandler handler) {
        UserCenterService.bindPhoneByMail(thirdAccessToken,phoneNumber,verificationCode,handler);
    }

    /**
     * 绑定手机号码
     *
     * @param phoneNumber      手机号码
     * @param verificationCode 验证码
     * @param pwd              原始密码
     * @param newPwd           新密码
     * @param trueName         姓名
     * @param openId           第三方
     * @param handler
     */
    public static void bindMobile(String phoneNumber, String verificationCode, String pwd, String newPwd, String trueName, String openId, BaseCallHandler handler) {
        UserCenterService.bindMobile(phoneNumber, verificationCode, pwd, newPwd, trueName, openId, handler);
    }


    public static void qrLoginPoll(String qrcode, BaseCallHandler handler) {
        UserCenterService.qrLoginPoll(qrcode, handler);
    }


    /**
     * 登录密码输入错误次数限制
     *
     * @param handler
     */
    public static void queryPwdLimit(BaseCallHandler handler) {
        UserCenterService.queryPwdLimit(handler);
    }


    public static void refreshSocialAccessToken(String openAccessToken,String unionId,String openId,String accessToken,String refreshToken,BaseCallHandler handler) {
        UserCenterService.refreshSocialAccessToken(openAccessToken,unionId,openId,accessToken,refreshToken,handler);
    }

    /**
     * 获取二维码
     *
     * @param width   宽
     * @param height  高
     * @param handler
     */
    public static void getQrcode(int width, int height, BaseCallHandler handler) {
        UserCenterService.getQrcode(width, height, handler);
    }


    /**
     * Passes the current login authorization to the scan login, so the caller should be logged in
     * first.
     */
    public static Boolean scanLogin(Context context, String qrcode, UserCenterLoginResult loginResult) {
        // Returns a boxed Boolean, so callers that unbox the result should handle null.
        return UserCenterLoginService.getInstance().scanLogin(context, qrcode, AccessTokenManager.getInstance().LoginAuthorization(), loginResult);
    }


    public static void authorize(Context context) {
        UserCenterService.authorize(context);
    }

    public static void authorize(Context context, Intent intent) {
        UserCenterService.authorize(context, intent);
    }

    public static void handlerIntent(Intent intent, IHAPIEventHanlder hanlder) {
        OAuth.handlerIntent(intent, hanlder);
    }


    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Logged in means only that a non-null, non-empty authorization string exists; the token
        // is not checked for validity or expiry.
        String loginToken = AccessTokenManager.getInstance().LoginAuthorization();
        return !Strings.isNullOrEmpty(loginToken);
    }

    /**
     * 获取token实体
     */
    public static AccessTokenResultDO getLoginToken() {
        return AccessTokenManager.getInstance().getToken();
    }

}

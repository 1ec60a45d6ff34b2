/*
 * Groups the login request and response bodies. Login and SmsLogin extend BaseReq, so they get
 * client credentials when built, then set the password grant and a connection read from the
 * config. Resp carries a code back.
 */
package com.galdarix.user.center.model.modelbase;

import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.openapi.GrantType;

public class SendAuth {
    private SendAuth() {
    }

    /**
     * 账号/用户名/邮箱/手机号/密码登录
     */
    public static class Login extends BaseReq {
        /**
         * 账号/用户名/邮箱/手机号
         */
        public String username;
        /**
         * 密码
         */
        public String password;
        /**
         * Password grant with the password connection; username and password are public fields the
         * caller fills in directly.
         */
        public Login() {
            grant_type = GrantType.PASSWORD.type;
            connection = UserCenterConfig.getInstance().getLoginConnectionPwd();
        }

        public String getPassword() {
            return password;
        }

        public String getUsername() {
            return username;
        }
    }

    public static class Resp extends BaseResp {
        /**
         * code
         */
        private String code = null;

        public String getCode() {
            return this.code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * 短信登录
     */
    public static class SmsLogin extends BaseReq {
        /**
         * 用户名
         */
        private String username;
        /**
         * 短信验证码
         */
        private String password;

        /**
         * Also uses the password grant, but with the SMS connection. The phone number travels as
         * username and the SMS code as password, so the server tells the two logins apart only by
         * connection.
         */
        public SmsLogin() {
            grant_type = GrantType.PASSWORD.type;
            connection = UserCenterConfig.getInstance().getLoginConnectionSms();
        }


        public void setCaptcha_answer(String captcha_answer) {
            this.captcha_answer = captcha_answer;
        }

        public void setPhoneNumber(String username) {
            this.username = username;
        }

        public void setSmsCode(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }

        public String getUsername() {
            return username;
        }
    }

}

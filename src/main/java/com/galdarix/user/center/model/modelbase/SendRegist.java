/*
 * Holds the phone registration body as a plain settable object. Unlike the login requests it does
 * not extend BaseReq, so no client id or secret is added, and every field stays null until its
 * setter is called.
 */
package com.galdarix.user.center.model.modelbase;

public class SendRegist {
    private SendRegist(){}

    /**
     * Nothing is checked here. The captcha token and answer are a pair, and verification_code is a
     * separate field from captcha_answer, so set each one explicitly.
     */
    public static class PhoneRegist {

        protected String phone_number;

        protected String captcha_answer;
        protected String captcha_token;
        /**
         * 密码
         */
        protected String password;
        /**
         * 验证码
         */
        protected String verification_code;

        public void setCaptcha_token(String captcha_token){
            this.captcha_token = captcha_token;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setCaptcha_answer(String captcha_answer) {
            this.captcha_answer = captcha_answer;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setVerification_code(String verification_code) {
            this.verification_code = verification_code;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getCaptcha_answer() {
            return captcha_answer;
        }

        public String getVerification_code() {
            return verification_code;
        }

        public String getPassword() {
            return password;
        }

        public String getCaptcha_token() {
            return captcha_token;
        }
    }
}

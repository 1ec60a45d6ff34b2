/*
 * Builds SMS code requests. Sms holds the phone number, scenario and captcha pair, and each
 * subclass fixes the scenario in its constructor. Outside this package, the subclass setter is the
 * only way to set the phone number.
 */
package com.galdarix.user.center.model.modelbase;

import com.galdarix.user.center.openapi.SmsScenarioEnum;

public class SendSms {
    private SendSms() {
    }

    public static class Sms {
        protected String phone_number;
        protected String scenario;
        protected String captcha_token;
        protected String captcha_answer;

        public String getCaptcha_answer() {
            return captcha_answer;
        }

        public String getCaptcha_token() {
            return captcha_token;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getScenario() {
            return scenario;
        }

        public void setCaptcha_answer(String captcha_answer) {
            this.captcha_answer = captcha_answer;
        }

        public void setCaptcha_token(String captcha_token) {
            this.captcha_token = captcha_token;
        }
    }

    public static class LoginSms extends Sms {

        /**
         * The scenario starts as the description of SmsScenarioEnum.LOGIN; RegistSms does the same
         * with REGIST.
         */
        public LoginSms() {
            scenario = SmsScenarioEnum.LOGIN.getDescription();
        }

        public void setPhoneNumber(String phone_number) {
            this.phone_number = phone_number;
        }


    }

    public static class RegistSms extends Sms {

        public RegistSms() {
            scenario = SmsScenarioEnum.REGIST.getDescription();
        }

        public void setPhoneNumber(String phone_number) {
            this.phone_number = phone_number;
        }


    }
}

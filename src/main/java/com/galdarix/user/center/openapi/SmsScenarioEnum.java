package com.galdarix.user.center.openapi;

/**
 * 短信验证码场景; the description is the value sent as "scenario".
 */
public enum SmsScenarioEnum {
    /**
     * 登录
     */
    LOGIN("login"),
    /**
     * 注册
     */
    REGIST("signup");

    private final String description;

    SmsScenarioEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}

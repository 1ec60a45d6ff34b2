/*
 * Lists the two supported payment channels, each pairing the code sent to the pay server with a
 * readable label used in error messages.
 */
package io.terminus.laplata.enums;

public enum PayChannel {
    ALIPAY_APP("alipay-app", "支付宝app支付"),
    WECHATPAY_APP("wechatpay-app", "微信app支付");

    private String code;

    private String description;

    PayChannel(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Matches the code exactly and case-sensitively; an unknown or null value never matches and
     * ends in IllegalArgumentException.
     */
    public static PayChannel from(String channel) {

        for (PayChannel payChannel : PayChannel.values()) {
            if (payChannel.code.equals(channel)) {
                return payChannel;
            }
        }

        throw new IllegalArgumentException("Illegal pay channel:[" + channel + "]");
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}

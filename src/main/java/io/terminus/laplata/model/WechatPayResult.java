package io.terminus.laplata.model;

import java.util.Map;

/**
 * The pay server's answer for a WeChat payment, parsed by Gson: whether it prepared the order, the
 * error text when not, and the fields of the WeChat pay request (appid, partnerid, prepayid,
 * packageVal, noncestr, timestamp, sign) when so.
 */
public class WechatPayResult {

    private boolean success;

    private String error;

    private Map<String, Object> result;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Map<String, Object> getResult() {
        return result;
    }
}

/*
 * Holds the access token, refresh token and openid that Jackson reads from the JSON keys
 * access_token, refresh_token and openid.
 */
package com.calbedor.ids.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class WeChatTokenEntity {


    private String mAccess_token;
    private String mRefresh_token;
    private String mOpenid;

    /**
     * The prefixed field names differ from the JSON keys, so the binding relies on these
     * annotations; absent keys become null.
     */
    @JsonCreator
    public WeChatTokenEntity(@JsonProperty("access_token") String mAccess_token,
                             @JsonProperty("refresh_token") String mRefresh_token,
                             @JsonProperty("openid") String mOpenid) {
        this.mAccess_token = mAccess_token;
        this.mRefresh_token = mRefresh_token;
        this.mOpenid = mOpenid;
    }

    public String getmAccess_token() {
        return mAccess_token;
    }

    public void setmAccess_token(String mAccess_token) {
        this.mAccess_token = mAccess_token;
    }

    public String getmRefresh_token() {
        return mRefresh_token;
    }

    public void setmRefresh_token(String mRefresh_token) {
        this.mRefresh_token = mRefresh_token;
    }

    public String getmOpenid() {
        return mOpenid;
    }

    public void setmOpenid(String mOpenid) {
        this.mOpenid = mOpenid;
    }
}

/*
 * Gson-mapped state, URL and result message; isSuccessState is true only when state is exactly
 * "SUCCESS", and TextUtils.equals gives false for a null state.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("state")
    private String state;
    @SerializedName("url")
    private String url;
    @SerializedName("resultMsg")
    private String resultMsg;

    public boolean isSuccessState() {
        return TextUtils.equals("SUCCESS", state);
    }

    public String getUrl() {
        return url;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}

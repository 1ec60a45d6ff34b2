/*
 * Gson-mapped reply holding an attention flag and a failure message; success arrives as text, so
 * isSuccess is true only for the exact, case-sensitive string "success", and null gives false.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

public class AttentionResult {

    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("failMsg")
    private String failMsg;
    @SerializedName("isSuccess")
    private String isSuccessText;

    public boolean isAttention() {
        return isAttention;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public boolean isSuccess() {
        return "success".equals(isSuccessText);
    }
}

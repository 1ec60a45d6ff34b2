/*
 * Generic envelope with a data payload, a message and a success flag; @Keep stops code shrinking
 * from removing or renaming it, so its field names keep matching the JSON keys.
 */
package com.calbedor.trscosmosdk.data.dto;

import android.support.annotation.Keep;

@Keep
public class Result<T> {
    private T data;
    private String resultMsg;
    private boolean isSuccess;

    public T getData() {
        return data;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}

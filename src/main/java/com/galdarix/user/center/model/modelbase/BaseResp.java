package com.galdarix.user.center.model.modelbase;

/**
 * Base of the responses handed back to the app: errorCode 0 is success, anything else a failure
 * described by errorMsg.
 */
public class BaseResp {

    private int errorCode;

    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

// Stand-in for the QQ open SDK (not served by any registry): only the members this app calls.
package com.tencent.tauth;

/** An error of a QQ sign-in or API call. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}

/*
 * Lists the kinds of API failure, each tied to a string resource that getMessageRes returns for
 * display.
 */
package com.calbedor.trscosmosdk.data.error;

import android.support.annotation.StringRes;

import com.calbedor.trscosmosdk.R;

public enum ErrorType {
    ERROR_API_RESULT(R.string.description_error_api_request),
    ERROR_JSON_PARSER(R.string.description_error_json_parse),
    ERROR_IO_EXCEPTION(R.string.description_error_io_exception),
    ERROR_HTTP_WITH_CODE(R.string.description_error_network_1xx),
    ERROR_UNKNOWN(R.string.description_error_unknown);

    private @StringRes
    int messageRes;
    private int httpCode;

    ErrorType(int messageRes) {
        this.messageRes = messageRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    /**
     * Sets httpCode on this enum constant and returns that same constant, so the call can be
     * chained.
     */
    public ErrorType withHttpCode(int httpCode) {
        this.httpCode = httpCode;
        return this;
    }
}

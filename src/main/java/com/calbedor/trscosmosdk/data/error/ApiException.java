/*
 * Throwable that wraps a cause together with an ErrorType and turns that type into a user-facing
 * string from the app's resources.
 */
package com.calbedor.trscosmosdk.data.error;

import android.content.Context;

import com.calbedor.trscosmosdk.R;

/**
 * Extends Throwable rather than Exception, so a catch (Exception e) block does not catch it.
 */
public class ApiException extends Throwable {

    private ErrorType errorType;

    public ApiException(ErrorType error, Throwable e) {
        super(e);
        this.errorType = error;
    }

    public String getErrorMessage(Context context) {
        // Only I/O errors get their own message; all others use the generic prompt
        String errMsg = context.getString(R.string.prompt_api_request_failed);
        // Example: ERROR_IO_EXCEPTION yields the text of description_error_io_exception, while
        // ERROR_JSON_PARSER or any other type keeps prompt_api_request_failed.
        switch (errorType) {
            case ERROR_IO_EXCEPTION:
                errMsg = context.getString(errorType.getMessageRes());
                break;
            default:
        }
        return errMsg;
    }
}

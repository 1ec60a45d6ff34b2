/*
 * Closes the web view when the page asks it to, and reports a scan result. directExecute parses
 * the JSON payload into an optional message and success flag, then presses back on the hosting
 * activity. It then passes the outcome to UserCenterLoginService.getInstance().setScanResult, with
 * a retry flag that is true only when the message equals "scan_again".
 */
package com.galdarix.user.center.webview;

import android.support.v4.app.Fragment;

import com.google.common.base.Objects;
import com.google.gson.Gson;
import com.galdarix.user.center.code.UserCenterLoginService;
import com.galdarix.user.center.webview.bridge.AbstractBridgeHandler;

public class WebViewCloseBridgeHandler extends AbstractBridgeHandler {

    private static final String HANDLER_PARAM_RETRY_SCAN = "scan_again";

    private static final String HANDLER_NAME = "closeHandler";
    private static final int HANDLER_REQUEST_ID_TEST = 1101;

    private static final class CloseBridgeModel {
        private String message;
        private Boolean success;

        public String getMessage() {
            return message;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }

    public WebViewCloseBridgeHandler() {
        setId(HANDLER_REQUEST_ID_TEST);
        setName(HANDLER_NAME);
    }

    @Override
    public void directExecute(String data, final Fragment fragment, CallBackFunction callBackFunction) {
        Gson gson = new Gson();
        CloseBridgeModel resultBean = gson.fromJson(data, CloseBridgeModel.class);

        // Back is pressed before any result handling, so the screen closes even when the payload
        // parses to null.
        fragment.getActivity().onBackPressed();

        // A null parse is reported as failure with a null message, so the retry flag below is
        // false.
        if (resultBean == null) {
            resultBean = new CloseBridgeModel();
            resultBean.setSuccess(false);
        }

        // success can still be null here when the JSON omits that field.
        UserCenterLoginService.getInstance().setScanResult(resultBean.getSuccess(), resultBean.getMessage(), Objects.equal(resultBean.getMessage(), HANDLER_PARAM_RETRY_SCAN));
    }

}

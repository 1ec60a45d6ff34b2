/*
 * Base type for native handlers that JavaScript on a bridged page calls by name. Subclasses set a
 * nonzero id and a non-empty name, which BridgeHandlerRegister requires. They implement
 * directExecute, which receives the raw string payload, the hosting fragment and a callback for
 * replying to the page. CallBackResponse carries either a success result or an error code and
 * message, and CallBackFunction is how a handler hands one back.
 */
package com.galdarix.user.center.webview.bridge;

import android.support.v4.app.Fragment;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class AbstractBridgeHandler {

    /**
     * getContext returns this same map, so callers change the handler's own map and not a copy.
     */
    private Map<String, Object> context = Maps.newHashMap();
    /**
     * After each directExecute call, the register sets this to that call's callback, so a handler
     * that replies later can fetch it through getCallBackFunction.
     */
    private CallBackFunction callBackFunction;

    private int id;
    private String name;

    public abstract void directExecute(String data, Fragment fragment, CallBackFunction callBackFunction);

    public CallBackFunction getCallBackFunction() {
        return callBackFunction;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCallBackFunction(CallBackFunction CallBackFunction) {
        this.callBackFunction = CallBackFunction;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only getResult reaches the page: the register serializes the result to JSON and drops the
     * success and error fields.
     */
    public static class CallBackResponse<T> {
        private Boolean success;
        private T result;

        private String error;
        private String errorMessage;

        /**
         * The one-argument constructor marks success. The two-string constructor marks failure and
         * leaves the result null.
         */
        public CallBackResponse(T result) {
            this.success = true;
            this.result = result;
        }

        public CallBackResponse(String error, String errorMessage) {
            this.error = error;
            this.errorMessage = errorMessage;
            this.success = false;
        }

        public String getError() {
            return error;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public T getResult() {
            return result;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setResult(T result) {
            this.result = result;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }

    public interface CallBackFunction {
        void onCallBack (CallBackResponse callBackResponse);
    }

}

/*
 * Process-wide registry that collects AbstractBridgeHandler instances and wires them into a
 * BridgeWebView. registerHandler validates and stores handlers, keeping the first one for each
 * name. initHandler then registers every stored handler with the web view under its name. When the
 * page calls one, the handler runs directExecute with the fragment given to initHandler and a
 * callback that turns its CallBackResponse into a JSON reply. A handler added after initHandler
 * ran is exposed only on the next initHandler call.
 */
package com.galdarix.user.center.webview.bridge;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.Gson;

import java.util.List;
import java.util.Set;

public class BridgeHandlerRegister {

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static BridgeHandlerRegister bridgeHandlerRegister;

    private List<AbstractBridgeHandler> handlers = Lists.newArrayList();
    /**
     * Holds names added by registerHandler and by _initHandler; a name found here makes
     * registerHandler drop a handler.
     */
    private Set<String> bridgeNames = Sets.newHashSet();

    private BridgeHandlerRegister() {
        init();
    }

    public static BridgeHandlerRegister getInstance() {
        if (bridgeHandlerRegister == null)
            bridgeHandlerRegister = new BridgeHandlerRegister();

        return bridgeHandlerRegister;
    }

    public void init() {
    }

    public void initHandler(BridgeWebView bridgeWebView, Fragment fragment) {
        _initHandler(bridgeWebView, fragment);
    }

    private void _initHandler(BridgeWebView bridgeWebView, final Fragment fragment) {
        // Each call registers every stored handler on the given web view again. The anonymous
        // handler captures the fragment passed here.
        for (final AbstractBridgeHandler handler : handlers) {
            bridgeNames.add(handler.getName());

            bridgeWebView.registerHandler(handler.getName(), new BridgeHandler() {
                @Override
                public void handler(String s, final CallBackFunction function) {
                    // Wraps the web view's callback so the handler replies with a CallBackResponse
                    // while the page receives createReturnData's JSON.
                    AbstractBridgeHandler.CallBackFunction abstractCallBackFunction = new AbstractBridgeHandler.CallBackFunction() {
                        @Override
                        public void onCallBack(AbstractBridgeHandler.CallBackResponse callBackResponse) {
                            function.onCallBack(createReturnData(callBackResponse));
                        }
                    };

                    handler.directExecute(s, fragment, abstractCallBackFunction);
                    // The callback is stored only after directExecute returns. During a
                    // synchronous call, getCallBackFunction therefore still returns the previous
                    // call's callback, or null on the first call.
                    handler.setCallBackFunction(abstractCallBackFunction);
                }
            });
        }
    }

    public void registerHandler(AbstractBridgeHandler abstractBridgeHandler) {
        if (abstractBridgeHandler == null)
            throw new IllegalArgumentException("parameter is null");

        // Id 0 is the int default, so a handler that never called setId fails here, as does one
        // with a null or empty name.
        if (abstractBridgeHandler.getId() == 0 || Strings.isNullOrEmpty(abstractBridgeHandler.getName()))
            throw new IllegalArgumentException(String.format("bridge handler id='%d' or name='%s' empty", abstractBridgeHandler.getId(), abstractBridgeHandler.getName()));

        // A repeated name is logged and the handler dropped, so the first one stays. The add in
        // the else branch records the name and also confirms it is new.
        if (bridgeNames.contains(abstractBridgeHandler.getName()))
            Log.w("[jsbridge regist warn]", String.format("bridge handler id='%d' or name='%s' empty", abstractBridgeHandler.getId(), abstractBridgeHandler.getName()));
        else if (bridgeNames.add(abstractBridgeHandler.getName()))
            handlers.add(abstractBridgeHandler);
    }

    /**
     * Only the result is serialized. For example, a failure built with (error, errorMessage) has a
     * null result, which Gson writes as "null".
     */
    private String createReturnData(AbstractBridgeHandler.CallBackResponse callBackResponse) {
        Gson gson = new Gson();
        return gson.toJson(callBackResponse.getResult());
    }

}

// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a WebView whose page
// script calls registered Java handlers through the JavaScript interface "WebViewJavascriptBridge":
//   WebViewJavascriptBridge.callHandler(name, data, callbackId)
// and gets the answer through window.onBridgeCallback(callbackId, data) when the page defines it.
// Called members only.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // In this stub, page script reaches handlers through an added JavaScript interface named
        // "WebViewJavascriptBridge". JsBridge itself injects its own bridge script and passes
        // messages through custom-URL page loads handled by its WebViewClient, which this stub
        // does not set.
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId == null) {
                                return;
                            }
                            String script = "window.onBridgeCallback && window.onBridgeCallback("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ");";
                            evaluateJavascript(script, null);
                        }
                    });
                }
            });
        }
    }
}

/*
 * Shows a BridgeWebView and exposes the registered bridge handlers to its pages. onCreateView
 * inflates the layout and finds the web view. onActivityCreated applies the settings and loads any
 * URL stored earlier, and onResume attaches every handler from BridgeHandlerRegister. loadUrl may
 * be called before the view exists; it then only stores the URL, which onActivityCreated loads
 * later without extra headers.
 */
package com.galdarix.user.center.webview.bridge;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galdarix.user.center.util.ToolUtil;

import java.util.Map;

public class WebViewFragment extends Fragment {

    private BridgeWebView bridgeWebView;
    /**
     * Last requested URL, kept so a request made before the view exists can be loaded in
     * onActivityCreated.
     */
    private String loadUrl;

    private void initWebSetting() {
        bridgeWebView.setVerticalScrollBarEnabled(false);
        bridgeWebView.setHorizontalScrollBarEnabled(false);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);

        // 可调试包开启 Chrome 调试
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This is a static switch, so it applies to every WebView in the process and not only
            // this one.
            BridgeWebView.setWebContentsDebuggingEnabled(true);
        }

        // 安卓 5.0 以上禁止混合内容
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public void loadUrl(String loadUrl) {
        this.loadUrl = loadUrl;

        // Before onCreateView the web view is null, so only the URL is stored.
        if (bridgeWebView != null) {
            bridgeWebView.loadUrl(this.loadUrl);
        }
    }

    public void loadUrl(String loadUrl, Map<String, String> additionalHeaders) {
        this.loadUrl = loadUrl;

        // The headers are not stored, so a URL saved here while the view is missing is later
        // loaded without them.
        if (bridgeWebView != null) {
            bridgeWebView.loadUrl(loadUrl, additionalHeaders);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initWebSetting();

        // Loads the stored URL through the single-argument overload, so no headers are sent; the
        // URL is null if none was set.
        loadUrl(loadUrl);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ToolUtil.getIdByName(getContext(), "layout", "fragment_webview"), container, false);

        bridgeWebView = (BridgeWebView) rootView.findViewById(ToolUtil.getIdByName(getContext(), "id", "BridgeWebView"));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so handlers registered since the last resume become available, and
        // existing ones are registered on the web view again.
        registerMethod(bridgeWebView);
    }

    /**
     * 注册扩展
     *
     * @param bridgeHandler 扩展
     */
    public void registerBridgeHandler(AbstractBridgeHandler bridgeHandler) {
        // Registration is global rather than per fragment, so the handler reaches every
        // WebViewFragment that resumes afterwards.
        BridgeHandlerRegister.getInstance().registerHandler((bridgeHandler));
    }

    protected void registerMethod(BridgeWebView bridgeWebView) {
        BridgeHandlerRegister.getInstance().initHandler(bridgeWebView, this);
    }

    /**
     * Only stores the URL; onActivityCreated loads it.
     */
    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

}

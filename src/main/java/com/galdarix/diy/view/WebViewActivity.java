/*
 * Shows the URL given in an intent extra inside a WebView. The toolbar title follows the page
 * title, the left button steps back through web history, and the close button leaves at once.
 * Navigations to http(s) links are intercepted. Links to the authorize host and path get an
 * Authorization Bearer header when the user is logged in. Otherwise the login delegate is started
 * and the link is held in pendingUrl, which onResume loads later. After each page finishes
 * loading, a script caps image widths.
 */
package com.galdarix.diy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.R;
import com.galdarix.diy.api.DelegateManager;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.util.DebugLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    /**
     * Intent extra key; createIntent writes it and onCreate reads it.
     */
    private static final String EXTRA_URL = "URL";
    private ImageButton leftButton;
    private TextView titleView;
    private ImageButton rightButton;
    private String pendingUrl;
    /**
     * isAuthorizeUrl splits this at its first slash into a host and a path prefix.
     */
    private static final String AUTHORIZE_URL_PART = "account.example/oauth/authorize";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    private static boolean isAuthorizeUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        int slash = AUTHORIZE_URL_PART.indexOf('/');
        String authHost = AUTHORIZE_URL_PART.substring(0, slash);
        String authPath = AUTHORIZE_URL_PART.substring(slash);
        boolean hostMatches = host.equals(authHost) || host.endsWith("." + authHost);
        return hostMatches && path.startsWith(authPath);
    }

    /**
     * Runs inline JavaScript through a javascript: URL that gives every img max-width 100% and
     * height auto. Wide images shrink to the viewport and keep their aspect ratio. This relies on
     * JavaScript being enabled in onCreate.
     */
    private void fitImagesToWidth() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {"
                + "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Goes through onBackPressed so the left button pops web history before leaving.
     */
    void handleBackClick(){
        onBackPressed();
    }

    /**
     * The close button skips WebView history and calls the base back handling directly.
     */
    void callSuperBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.web_view);
        leftButton = (ImageButton) findViewById(R.id.ibtn_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightButton = (ImageButton) findViewById(R.id.ibtn_right);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_close);
        rightButton.setOnClickListener(v -> callSuperBackPressed());
        leftButton.setOnClickListener(v -> handleBackClick());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL finishes the activity straight away, leaving the WebView
        // unconfigured.
        if (TextUtils.isEmpty(url)){
            finish();
        }else {
            WebSettings webSettings = webView.getSettings();
            // 设置WebView属性，能够执行Javascript脚本
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

            //设置是否允许WebView使用File协议
            webSettings.setAllowFileAccess(true);

            //启用或禁用 WebView 内部使用的 Application Caches API
            webSettings.setAppCacheEnabled(true);

            //设置WebView是否支持缩放
            webSettings.setSupportZoom(true);

            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            //开启或禁用WebView对地理位置的API的支持
            webSettings.setGeolocationEnabled(true);
            webSettings.setDatabaseEnabled(true);

            // Mixed content is blocked only from Lollipop on; older versions keep the WebView
            // default.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    fitImagesToWidth();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load on any certificate error.
                    handler.cancel();
                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Forwards the newer callback to the String overload so both API levels share
                    // one path.
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url){
                    // Non-http schemes return false, so the WebView handles them itself; https
                    // passes this check because it starts with "http".
                    if (!url.startsWith("http")){
                        return false;
                    }
                    // 如果用户已经登录，为添加上access token
                    if (isAuthorizeUrl(url)){
                        if (UserUtil.isUserLogin()) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Authorization", "Bearer " + UserUtil.getAccessToken());
                            // Loading manually and returning true stops the WebView's own
                            // navigation, which is how the header gets attached.
                            view.loadUrl(url, extraHeaders);
                        }else if (DelegateManager.getInstance().getUserLoginDelegate() != null){
                            // Held until onResume, which runs when this activity comes back to the
                            // foreground after the login screen.
                            pendingUrl = url;
                            DelegateManager.getInstance().getUserLoginDelegate().loginUser(view.getContext());
                        }else {
                            // With no login delegate registered, the page loads without a header.
                            webView.loadUrl(url);
                        }
                    }else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onConsoleMessage(ConsoleMessage message) {
                    // Sends JavaScript console output, prefixed with its source line number, to
                    // the error log.
                    DebugLog.logError(message.lineNumber() + "==>" + message.message());
                    return super.onConsoleMessage(message);
                }

                @Override
                public void onReceivedTitle(WebView view, String s) {
                    titleView.setText(s);
                }
            });
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a login redirect left a URL waiting. The URL loads with the token if the
        // user is now logged in and without it otherwise. It is then cleared so it loads only
        // once.
        if (!TextUtils.isEmpty(pendingUrl)){
            if (UserUtil.isUserLogin()) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Authorization", "Bearer " + UserUtil.getAccessToken());
                webView.loadUrl(pendingUrl, extraHeaders);
            } else {
                webView.loadUrl(pendingUrl);
            }
            pendingUrl = null;
        }
    }
}

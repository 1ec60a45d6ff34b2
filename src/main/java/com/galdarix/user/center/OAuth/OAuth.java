/*
 * Wraps an OAuthManager and offers two factories that assemble an authorization flow from
 * UserCenterConfig: the token endpoint comes from the base URL, the authorization page from the
 * OAuth domain, and credentials are kept in the "oauth" shared preferences file. The second
 * factory's dialog controller builds its own WebView layout in code. It shows the progress widget
 * only while the first login page loads and reports a timeout when the page lags. It hands the
 * authorization code to an SSOHandler instead of returning it to the manager. handlerIntent turns
 * the redirect URI that AuthActivity opens back into a SendAuth.Resp, and the authorize methods
 * only forward to the manager.
 */
package com.galdarix.user.center.OAuth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;
import com.google.common.base.Strings;
import com.galdarix.user.center.BuildConfig;
import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.model.modelbase.SendAuth;
import com.wuman.android.auth.AuthorizationDialogController;
import com.wuman.android.auth.AuthorizationFlow;
import com.wuman.android.auth.DialogFragmentController;
import com.wuman.android.auth.OAuthManager;
import com.wuman.android.auth.oauth2.implicit.ImplicitResponseUrl;
import com.wuman.android.auth.oauth2.store.SharedPreferencesCredentialStore;

import java.io.IOException;
import java.net.URI;

public class OAuth {

    private static final String CREDENTIALS_STORE_PREF_FILE = "oauth";
    /**
     * Shared by every flow built here; both are created once, when the class loads.
     */
    public static final JsonFactory JSON_FACTORY = new GsonFactory();
    public static final HttpTransport HTTP_TRANSPORT = AndroidHttp.newCompatibleTransport();
    private OAuthManager manager;

    /**
     * Only the factories call this; Preconditions throws if either argument is null.
     */
    private OAuth(AuthorizationFlow authorizationFlow, AuthorizationDialogController controller) {
        Preconditions.checkNotNull(authorizationFlow);
        Preconditions.checkNotNull(controller);
        manager = new OAuthManager(authorizationFlow, controller);
    }

    /**
     * Reads the data URI of the Intent that AuthActivity's redirect opens; the Intent must carry
     * data, since getData is used without a check.
     */
    public static void handlerIntent(Intent intentCall, IHAPIEventHanlder hanlder) {
        SendAuth.Resp resp = new SendAuth.Resp();
        Uri uri = intentCall.getData();
        // A non-empty code means success with error code 0; otherwise the error code is -1 and the
        // message is the error parameter, or a fixed fallback text when there is none. For example
        // ?code=abc gives abc and 0, and ?error=denied gives -1 and denied.
        if (!Strings.isNullOrEmpty(uri.getQueryParameter("code"))) {
            resp.setCode(uri.getQueryParameter("code"));
            resp.setErrorCode(0);
        } else {
            resp.setErrorCode(-1);
            if (!Strings.isNullOrEmpty(uri.getQueryParameter("error")))
                resp.setErrorMsg(uri.getQueryParameter("error"));
            else
                resp.setErrorMsg("请检查网络");
        }
        // The handler is called once, on the caller's thread, before this method returns.
        hanlder.onResp(resp);
    }

    /**
     * Takes the client credentials from UserCenterConfig, so UserCenterConfig.init must have run
     * first; this variant passes the authorization URL string as is and uses a plain
     * DialogFragmentController without an SSOHandler.
     */
    public static OAuth newInstance(Context context, FragmentManager manager) {
        SharedPreferencesCredentialStore store = new
                SharedPreferencesCredentialStore(context, CREDENTIALS_STORE_PREF_FILE, JSON_FACTORY);
        ClientParametersAuthentication clientCredentials
                = new ClientParametersAuthentication(UserCenterConfig.getInstance().getClientId(),
                UserCenterConfig.getInstance().getClientSecret());
        AuthorizationFlow flow = new AuthorizationFlow.Builder(BearerToken.authorizationHeaderAccessMethod(),
                HTTP_TRANSPORT,
                JSON_FACTORY,
                new GenericUrl(URI.create(UserCenterConfig.getInstance().getGenericUrl())),
                clientCredentials,
                clientCredentials.getClientId(),
                UserCenterConfig.getInstance().getOauthorizeUrl()
        ).setCredentialStore(store)
                .setRequestInitializer(new HttpRequestInitializer() {
                    // Adds nothing to outgoing requests; client authentication comes from
                    // clientCredentials passed to the builder.
                    @Override
                    public void initialize(HttpRequest request)
                            throws IOException {
                    }
                }).build();
        AuthorizationDialogController controller = new DialogFragmentController(manager, true, false, true) {

            @Override
            public boolean disableWebViewCache() {
                return false;
            }

            @Override
            public String getRedirectUri()
                    throws IOException {

                // Read on each call, so a redirect URI set later in UserCenterConfig still
                // applies.
                return UserCenterConfig.getInstance().getRediredct_url();
            }

            @Override
            public boolean isJavascriptEnabledForWebView() {

                return true;
            }

            @Override
            public boolean removePreviousCookie() {
                return false;
            }
        };
        return new OAuth(flow, controller);

    }

    /**
     * The context must be an Activity, because it is cast here and later given to the JavaScript
     * bridge; credentials come from the arguments rather than from UserCenterConfig.
     */
    public static OAuth newInstance(final String clientId, String clientSecret, Context context,
                                    final FragmentManager manager, final SSOHandler ssoHandler) {
        final Activity activity = (Activity) context;
        SharedPreferencesCredentialStore store = new
                SharedPreferencesCredentialStore(context, CREDENTIALS_STORE_PREF_FILE, JSON_FACTORY);

        ClientParametersAuthentication clientCredentials = new ClientParametersAuthentication(clientId, clientSecret);

        AuthorizationFlow flow = new AuthorizationFlow.Builder(BearerToken.authorizationHeaderAccessMethod(),
                HTTP_TRANSPORT,
                JSON_FACTORY,
                new GenericUrl(URI.create(UserCenterConfig.getInstance().getGenericUrl())),
                clientCredentials,
                clientCredentials.getClientId(),
                new GenericUrl(URI.create(UserCenterConfig.getInstance().getOauthorizeUrl())).toString()
        ).setCredentialStore(store)
                .setRequestInitializer(new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest request)
                            throws IOException {
                    }
                }).build();
        AuthorizationDialogController controller = new DialogFragmentController(manager, true, true, true) {
            // Each controller has its own flag, so each OAuth instance shows the loading widget
            // only until its first login page finishes.
            boolean isFirstProgress = true;

            @Override
            public boolean disableWebViewCache() {
                return false;
            }

            @Override
            public String getRedirectUri()
                    throws IOException {
                return UserCenterConfig.getInstance().getRediredct_url();
            }

            @Override
            public boolean isJavascriptEnabledForWebView() {
                return true;
            }

            @Override
            public boolean removePreviousCookie() {
                return false;
            }

            @Override
            public void set(String type, String msg, ImplicitResponseUrl url, boolean status) {
                super.set(type, msg, url, status);
            }

            @Override
            public boolean setProgressShown(String url, View dialog, int newProgress) {
                boolean flage = true;
                if (url.endsWith("/login") && isFirstProgress) {
                    Log.e("OAuth setProgressShown", url + " progress is " + newProgress);
                    flage = super.setProgressShown(url, dialog, newProgress);
                    if (newProgress == 100) {
                        isFirstProgress = false;
                    }
                }
                return flage;
            }

            @Override
            public void stop() throws IOException {
                super.stop();
            }

            @Override
            public String waitForExplicitCode() throws IOException {
                // Waits for the code from the redirect, passes it to ssoHandler.onResult and gives
                // the manager null in its place.
                String code = super.waitForExplicitCode();
                ssoHandler.onResult(code);
                return null;
            }

            @SuppressLint("JavascriptInterface")
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                Context context = inflater.getContext();
                int height = (int) Math.min(context.getResources().getDisplayMetrics().heightPixels * 0.8f, 1024);
                FrameLayout rootLayout = new FrameLayout(context);
                rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Fully transparent background, so only the WebView and the progress frame are
                // visible.
                rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
                WebView webView = new WebView(context);
                // Framework ids are used so code can find these views without a layout resource.
                webView.setId(android.R.id.primary);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                // Lets page JavaScript call activity.finish() to close the Activity that hosts the
                // dialog.
                webView.addJavascriptInterface(new ActivityJavaScriptInterface(activity), "activity");
                // Software rendering applies to this WebView only.
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Appends an SDK tag and BuildConfig.VERSION_NAME, so the server sees the device
                // agent followed by terminus:UserCenterSDK 1.0.3.
                String useragent = webView.getSettings().getUserAgentString() + " terminus:UserCenterSDK " + BuildConfig.VERSION_NAME;
                webView.getSettings().setUserAgentString(useragent);
                rootLayout.addView(webView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                LinearLayout widgetFrame = new LinearLayout(context);
                widgetFrame.setId(android.R.id.widget_frame);
                widgetFrame.setOrientation(LinearLayout.VERTICAL);
                // Starts hidden; it holds a large spinner and the text1 message view.
                widgetFrame.setVisibility(View.GONE);
                widgetFrame.setGravity(Gravity.CENTER);
                widgetFrame.addView(new ProgressBar(context, null,
                        android.R.attr.progressBarStyleLarge), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView message = new TextView(context, null, android.R.attr.textViewStyle);

                message.setId(android.R.id.text1);
                widgetFrame.addView(message, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rootLayout.addView(widgetFrame, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Report a timeout when the page has not loaded far enough in time
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            if (webView != null) {
                                // With the defaults this runs 10 seconds after the view is created
                                // and reports a timeout if the page is below 70 percent; it runs
                                // once and never checks again.
                                if (webView.getProgress() < UserCenterConfig.getInstance().getLimitProgress()) {
                                    set(null, "timeout", null, true);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, UserCenterConfig.getInstance().getTimeout() * 1000);

                return rootLayout;
            }
        };
        return new OAuth(flow, controller);

    }

    /**
     * Each overload fills in null for the missing callback or Handler and passes its arguments
     * unchanged to the OAuthManager.
     */
    public OAuthManager.OAuthFuture<Credential> authorize10a(String userId,
                                                             OAuthManager.OAuthCallback<Credential> callback) {
        return authorize10a(userId, callback, null);
    }

    public OAuthManager.OAuthFuture<Credential> authorize10a(String userId,
                                                             OAuthManager.OAuthCallback<Credential> callback,
                                                             Handler handler) {
        return manager.authorize10a(userId, callback, handler);
    }

    /**
     * Same pattern as authorize10a: null goes in for whatever is omitted, then everything passes
     * to the manager.
     */
    public OAuthManager.OAuthFuture<Credential> authorizeExplicitly(String userId) {
        return authorizeExplicitly(userId, null);
    }

    public OAuthManager.OAuthFuture<Credential> authorizeExplicitly(String userId,
                                                                    OAuthManager.OAuthCallback<Credential> callback) {
        return authorizeExplicitly(userId, callback, null);
    }

    public OAuthManager.OAuthFuture<Credential> authorizeExplicitly(String userId,
                                                                    OAuthManager.OAuthCallback<Credential> callback,
                                                                    Handler handler) {
        return manager.authorizeExplicitly(userId, callback, handler);
    }

    /**
     * onResult receives the authorization code taken in waitForExplicitCode, and onError a
     * message; AuthActivity supplies the implementation shown here.
     */
    public interface SSOHandler {
        void onError(String msg);

        void onResult(String token);
    }

    /**
     * Javascript API
     */
    public static class ActivityJavaScriptInterface {
        /**
         * Held so the page can close the Activity that owns the WebView dialog.
         */
        private Activity mActivity;

        public ActivityJavaScriptInterface(Activity activity) {
            mActivity = activity;
        }

        /**
         * Page JavaScript can reach only methods with this annotation on current Android versions.
         */
        @JavascriptInterface
        public void finish() {
            mActivity.finish();
        }
    }
}

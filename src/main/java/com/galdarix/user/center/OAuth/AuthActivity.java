/*
 * Runs the authorization-code login for a caller that opens it with a data URI carrying client_id,
 * client_secret and redirect_uri query parameters. onCreate puts a saved cookie back into the
 * WebView store, records the redirect URI in the shared UserCenterConfig, and starts an explicit
 * OAuth flow whose dialog reports back through ssoHandler. Success or error takes the same path:
 * the WebView cookie is saved, the redirect URI is opened with a code or error query parameter
 * appended, the caller's optional nested Intent is forwarded, and the activity finishes.
 */
package com.galdarix.user.center.OAuth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;

import com.google.api.client.auth.oauth2.Credential;
import com.google.common.base.Strings;
import com.galdarix.user.center.UserCenterConfig;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.wuman.android.auth.OAuthManager;

public class AuthActivity extends FragmentActivity {
    /**
     * Extra key used both to read the caller's nested Intent and to hand it back on the redirect
     * Intent.
     */
    public static final String
            INTENT_CALL = "intent";
    private Intent dataIntent;
    /**
     * Its callbacks can arrive off the main thread, so both move to the UI thread before starting
     * an activity.
     */
    private OAuth.SSOHandler ssoHandler = new OAuth.SSOHandler() {
        @Override
        public void onError(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    error(msg);
                }
            });
        }

        @Override
        public void onResult(final String token) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scheme(token);

                }
            });
        }
    };

    private void cookieSyncToWebView() {
        try {
            // Restores the cookie written by saveCookie; an empty value, as written by
            // removeCookie, counts as no cookie and is skipped.
            String cookie = getSharedPreferences("haiersdk", MODE_PRIVATE).getString("cookie", null);
            if (!Strings.isNullOrEmpty(cookie)) {
                CookieSyncManager.createInstance(this).startSync();
                CookieManager.getInstance().setCookie(UserCenterConfig.getInstance().getDomainCore(), cookie);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void error(String error) {
        saveCookie();
        String rediredct = UserCenterConfig.getInstance().getRediredct_url();
        if (!Strings.isNullOrEmpty(error)) {
            rediredct += (rediredct.contains("?") ? "&" : "?") + "error=" + Uri.encode(error);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rediredct));
        if (dataIntent != null) {
            intent.putExtra(INTENT_CALL, dataIntent);
        }

        startActivity(intent);
        finish();
    }

    public static void removeCookie(Context context) {
        // Writes an empty string instead of removing the key; cookieSyncToWebView treats that the
        // same as no cookie.
        context.getSharedPreferences("haiersdk", Context.MODE_PRIVATE).edit().putString("cookie", "").commit();
    }

    /**
     * 保存同步cookie
     */
    private void saveCookie() {
        try {
            String domain = UserCenterConfig.getInstance().getDomainCore();
            // Looks the cookie up by the host part of the base URL, the same key
            // cookieSyncToWebView uses when restoring it.
            String cookie = CookieManager.getInstance().getCookie(domain);
            getSharedPreferences("haiersdk", MODE_PRIVATE).edit().putString("cookie", cookie).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheme(String code) {
        saveCookie();
        String rediredct = UserCenterConfig.getInstance().getRediredct_url();
        if (!Strings.isNullOrEmpty(code)) {
            // Same separator rule as error, so a redirect URI that already ends in ?a=1 becomes
            // ?a=1&code=...
            rediredct += (rediredct.contains("?") ? "&" : "?") + "code=" + Uri.encode(code);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rediredct));
        if (dataIntent != null) {
            intent.putExtra(INTENT_CALL, dataIntent);
        }

        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        // Every back key event, down or up, is consumed and closes the activity without opening
        // the redirect URI.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first so the saved session cookie is in the WebView store before the login page
        // loads.
        cookieSyncToWebView();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String client_id = uri.getQueryParameter("client_id");
        String client_secret = uri.getQueryParameter("client_secret");
        String redirect_uri = uri.getQueryParameter("redirect_uri");
        dataIntent = getIntent().getParcelableExtra(INTENT_CALL);
        UserCenterApi.initUserCenter(getApplicationContext(), client_id, client_secret);
        // The dialog controller reads the redirect URI from this config when it needs it, and
        // scheme and error append to the same value.
        UserCenterConfig.getInstance().setRediredct_url(redirect_uri);
        OAuth auth = OAuth.newInstance(client_id, client_secret, this, getSupportFragmentManager(), ssoHandler);
        // client_id is passed as the user id of the flow.
        auth.authorizeExplicitly(client_id, new OAuthManager.OAuthCallback<Credential>() {
            @Override
            public void run(OAuthManager.OAuthFuture<Credential> future) {
                if (future.isDone()) {
                    try {
                        future.getResult();
                    } catch (Exception e) {
                        // Uses the exception's simple class name when it has no message, so error
                        // always gets a non-empty text to append.
                        ssoHandler.onError(Strings.isNullOrEmpty(e.getMessage())
                                ? e.getClass().getSimpleName() : e.getMessage());
                    }
                }
                // Reached whether the future completed, failed or is still pending.
                finish();
            }
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup group = (ViewGroup) getWindow().getDecorView();
                FrameLayout content = (FrameLayout) group.findViewById(android.R.id.content);
                content.findViewById(android.R.id.widget_frame);
            }
        }, 10 * 1000);
    }
}

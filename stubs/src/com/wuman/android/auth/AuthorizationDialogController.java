// Stand-in for android-oauth-client (com.wuman.android.auth), which no registry serves: the UI side
// of an OAuth authorization (shows the authorization page, hands back the redirect). Written from
// the callers in com.galdarix.user.center.OAuth; called members only.
package com.wuman.android.auth;

import android.view.View;

import com.wuman.android.auth.oauth2.implicit.ImplicitResponseUrl;

import java.io.IOException;

public interface AuthorizationDialogController {

    /** Shows the authorization page at the given URL. May be called from any thread. */
    void requestAuthorization(String authorizationRequestUrl);

    /** Blocks until the page redirects to {@link #getRedirectUri()}; returns the code. */
    String waitForExplicitCode() throws IOException;

    String getRedirectUri() throws IOException;

    boolean isJavascriptEnabledForWebView();

    boolean disableWebViewCache();

    boolean removePreviousCookie();

    /** Records the outcome (code or error) and, when signal is true, wakes the waiting thread. */
    void set(String code, String error, ImplicitResponseUrl implicitResponseUrl, boolean signal);

    /** Shows or hides the progress indicator inside view; returns true when handled. */
    boolean setProgressShown(String url, View view, int newProgress);

    /** Closes the authorization page. */
    void stop() throws IOException;
}

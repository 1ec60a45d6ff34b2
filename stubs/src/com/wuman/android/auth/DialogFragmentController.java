// Stand-in for android-oauth-client (com.wuman.android.auth), which no registry serves: an
// AuthorizationDialogController that shows the authorization page in a WebView inside a support
// DialogFragment and catches the redirect to getRedirectUri() (query parameters "code" or "error").
// Written from the callers in com.galdarix.user.center.OAuth; called members only.
package com.wuman.android.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wuman.android.auth.oauth2.implicit.ImplicitResponseUrl;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

public abstract class DialogFragmentController implements AuthorizationDialogController {

    static final String FRAGMENT_TAG = "oauth_dialog";

    private final FragmentManager fragmentManager;
    private final boolean fullScreen;
    private final boolean horizontalProgress;
    private final boolean hideFullScreenTitle;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private CountDownLatch latch = new CountDownLatch(1);
    private String code;
    private String error;
    private ImplicitResponseUrl implicitResponseUrl;
    private boolean cancelled;

    public DialogFragmentController(FragmentManager fragmentManager, boolean fullScreen,
                                    boolean horizontalProgress, boolean hideFullScreenTitle) {
        this.fragmentManager = fragmentManager;
        this.fullScreen = fullScreen;
        this.horizontalProgress = horizontalProgress;
        this.hideFullScreenTitle = hideFullScreenTitle;
    }

    @Override
    public void requestAuthorization(final String authorizationRequestUrl) {
        synchronized (this) {
            latch = new CountDownLatch(1);
            code = null;
            error = null;
            implicitResponseUrl = null;
            cancelled = false;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                OAuthDialogFragment fragment = new OAuthDialogFragment();
                fragment.controller = DialogFragmentController.this;
                fragment.url = authorizationRequestUrl;
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public String waitForExplicitCode() throws IOException {
        CountDownLatch current;
        synchronized (this) {
            current = latch;
        }
        try {
            current.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        synchronized (this) {
            if (cancelled) {
                throw new CancellationException();
            }
            if (error != null && error.length() > 0) {
                throw new IOException(error);
            }
            return code;
        }
    }

    @Override
    public void set(String code, String error, ImplicitResponseUrl implicitResponseUrl, boolean signal) {
        synchronized (this) {
            this.code = code;
            this.error = error;
            this.implicitResponseUrl = implicitResponseUrl;
            if (signal) {
                latch.countDown();
            }
        }
    }

    /** The user closed the page before it redirected. */
    void cancel() {
        synchronized (this) {
            if (latch.getCount() > 0) {
                cancelled = true;
                latch.countDown();
            }
        }
    }

    /** Returns true when url is the redirect, after recording its code or error. */
    boolean handleRedirect(String url) {
        String redirectUri;
        try {
            redirectUri = getRedirectUri();
        } catch (IOException e) {
            return false;
        }
        if (url == null || redirectUri == null || !url.startsWith(redirectUri)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // This stub reads only the "code" and "error" query parameters and always passes a null
        // implicit response URL, so it serves only the authorization-code flow. The library also
        // handles implicit-grant redirects.
        String error = uri.getQueryParameter("error");
        set(uri.getQueryParameter("code"), error, null, true);
        return true;
    }

    @Override
    public boolean setProgressShown(String url, View view, int newProgress) {
        if (view == null) {
            return false;
        }
        View frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            frame.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
        View bar = view.findViewById(android.R.id.progress);
        if (bar instanceof ProgressBar) {
            ((ProgressBar) bar).setProgress(newProgress);
            bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
        return true;
    }

    @Override
    public void stop() throws IOException {
        cancel();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        });
    }

    /** The page's view: a WebView with id android.R.id.primary, a progress frame android.R.id.widget_frame. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        WebView webView = new WebView(inflater.getContext());
        webView.setId(android.R.id.primary);
        root.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (horizontalProgress) {
            ProgressBar bar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setId(android.R.id.progress);
            bar.setMax(100);
            root.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        LinearLayout frame = new LinearLayout(inflater.getContext());
        frame.setId(android.R.id.widget_frame);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setGravity(Gravity.CENTER);
        frame.addView(new ProgressBar(inflater.getContext()));
        TextView message = new TextView(inflater.getContext());
        message.setId(android.R.id.text1);
        frame.addView(message);
        root.addView(frame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /** Hosts the authorization page. */
    public static class OAuthDialogFragment extends DialogFragment {
        DialogFragmentController controller;
        String url;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (controller == null) {
                // re-created by the system without its controller: nothing to show
                dismissAllowingStateLoss();
                return;
            }
            if (controller.fullScreen) {
                setStyle(controller.hideFullScreenTitle ? STYLE_NO_TITLE : STYLE_NORMAL,
                        android.R.style.Theme_Light_NoTitleBar);
            } else {
                setStyle(STYLE_NO_TITLE, 0);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (controller == null) {
                return null;
            }
            return controller.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final View root = view;
            WebView webView = (WebView) view.findViewById(android.R.id.primary);
            if (webView == null) {
                return;
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(controller.isJavascriptEnabledForWebView());
            if (controller.disableWebViewCache()) {
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
            if (controller.removePreviousCookie()) {
                CookieManager.getInstance().removeAllCookies(null);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (controller.handleRedirect(url)) {
                        dismissAllowingStateLoss();
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (controller.handleRedirect(url)) {
                        view.stopLoading();
                        dismissAllowingStateLoss();
                        return;
                    }
                    super.onPageStarted(view, url, favicon);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    controller.setProgressShown(view.getUrl(), root, newProgress);
                }
            });
            webView.loadUrl(url);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (controller != null) {
                controller.cancel();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (controller != null) {
                controller.cancel();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}

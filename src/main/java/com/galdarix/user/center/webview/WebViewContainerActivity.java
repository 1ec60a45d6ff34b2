/*
 * Hosts a WebViewFragment that loads the URL from the intent extra "url" and sends the
 * "accessToken" extra as the Authorization header. onCreate inflates the layout and then reuses or
 * adds the fragment, registering the close handler on it. onResume does the load once; urlLoaded
 * stops later resumes from loading the page again.
 */
package com.galdarix.user.center.webview;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.common.collect.ImmutableMap;
import com.galdarix.user.center.util.ToolUtil;
import com.galdarix.user.center.webview.bridge.WebViewFragment;

import java.util.concurrent.atomic.AtomicInteger;

public class WebViewContainerActivity extends FragmentActivity {

    private AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private WebViewFragment webViewFragment;

    private int frameViewId;

    private boolean urlLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ToolUtil.getIdByName(this, "layout", "activity_haier_usercenter_webview"));

        createFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (urlLoaded)
            return;

        String loadUrl = getIntent().getStringExtra("url");
        String accessToken = getIntent().getStringExtra("accessToken");
        // A missing token becomes an empty header value, because ImmutableMap.of rejects null
        // values.
        if (accessToken == null)
            accessToken = "";

        webViewFragment.loadUrl(loadUrl, ImmutableMap.of("Authorization", accessToken));
        urlLoaded = true;
    }

    /**
     * Reuses a fragment already in the "webview" container and returns without adding it again.
     * Otherwise it creates one and adds it. In both cases the close handler is registered through
     * the fragment.
     */
    private void createFragment() {
        if (webViewFragment == null) {
            webViewFragment = (WebViewFragment) getSupportFragmentManager()
                    .findFragmentById(ToolUtil.getIdByName(this, "id", "webview"));
            if (webViewFragment != null) {
                registerCloseHandler();
                return;
            }
        }
        if (webViewFragment == null) {
            webViewFragment = new WebViewFragment();

            registerCloseHandler();
        }

        getSupportFragmentManager().beginTransaction()
                .add(ToolUtil.getIdByName(this, "id", "webview"), webViewFragment)
                .commit();
    }

    /**
     * Registration goes to the shared BridgeHandlerRegister, which drops a second handler with the
     * same name, so a recreated activity leaves the first instance registered.
     */
    private void registerCloseHandler() {
        if (webViewFragment != null) {
            webViewFragment.registerBridgeHandler(new WebViewCloseBridgeHandler());
        }
    }

}

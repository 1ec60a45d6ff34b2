/*
 * Opens the intent's URL in a WebBrowserFragment. The screen is titled with the intent's title, or
 * with the loaded page's own title when no title was given.
 */
package com.calbedor.trscosmosdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.ui.fragment.WebBrowserFragment;

/**
 * Shows a web page (extras Constants.URL and Constants.TITLE) in a WebBrowserFragment; without a
 * title the page's own title is shown once it has loaded.
 */
public class WebBrowserActivity extends BaseActivity2 implements WebBrowserFragment.WebPageListener {

    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Read from the intent on every creation, recreation included. A null title becomes an
        // empty one.
        title = getIntent().getStringExtra(Constants.TITLE);
        setTitle(title == null ? "" : title);
        // The fragment is added only on the first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra(Constants.URL);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, WebBrowserFragment.newInstance(url))
                    .commit();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // A title from the intent is never replaced, even after later page loads. The page title
        // is used only when no title was given.
        if (TextUtils.isEmpty(title) && webView.getTitle() != null) {
            setTitle(webView.getTitle());
        }
    }
}

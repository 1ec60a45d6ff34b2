/*
 * Fragment that shows one URL in a WebView, with a progress bar that animates while the page loads
 * and is hidden when a page finishes. The URL comes from the factory arguments, or from saved
 * state after re-creation, and is saved again in onSaveInstanceState. If the hosting activity
 * implements WebPageListener, it is told about each finished page between onAttach and onDetach.
 * JavaScript is enabled before the page is loaded.
 */
package com.calbedor.trscosmosdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.ui.BaseFragment2;
import com.calbedor.trscosmosdk.ui.widget.HorizontalProgressBar;

public class WebBrowserFragment extends BaseFragment2 {
    private WebView webView;
    private HorizontalProgressBar progressBar;
    private String url;

    /**
     * Host callback; it is null when the activity does not implement the interface, and again
     * after detach.
     */
    private WebPageListener pageListener;

    public static WebBrowserFragment newInstance(String url){
        Bundle bundle = new Bundle();
        bundle.putString(Constants.URL, url);
        WebBrowserFragment webBrowserFragment = new WebBrowserFragment();
        webBrowserFragment.setArguments(bundle);
        return webBrowserFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_browser;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        webView = (WebView) view.findViewById(R.id.webview);
        progressBar = (HorizontalProgressBar) view.findViewById(android.R.id.progress);

        // 网页加载，隐藏进度条
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden on every finished page, including later navigations, and
                // nothing here shows it again.
                progressBar.setVisibility(View.GONE);

                if (pageListener != null){
                    // The fragment's own WebView field is passed on, not the view argument of this
                    // callback.
                    pageListener.onPageFinished(webView, url);
                }
            }
        });

        // 加载进度变化
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebView reports progress from 0 to 100, and the bar scales it by 100 internally,
                // so a value of 40 animates toward 4000.
                progressBar.setProgressAnimate(newProgress);
            }
        });

        // Enabled before loadUrl so that scripts already run on the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Activity activity = getActivity();

        // isInstance is false for a null activity, so the listener simply stays null.
        if (WebPageListener.class.isInstance(activity)){
            this.pageListener = (WebPageListener)activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence, so the URL survives re-creation even though the arguments
        // are not read again.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(Constants.URL);
        } else {
            url = getArguments().getString(Constants.URL);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.pageListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(Constants.URL, url);
    }

    public interface WebPageListener{
        void onPageFinished(WebView webView, String url);
    }
}

/*
 * Shows a detail's rich-text body in a WebView inside a list row. The constructor sets the text
 * encoding and blocks the WebView's touch handling. loadContent wraps the given HTML fragment in a
 * full page before loading it.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.haierdiy.raphael.R;

public class DetailContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.web_view)
    WebView webView;

    public DetailContentHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_web_view, parent, false));
        ButterKnife.bind(this, itemView);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF -8");
        // 消费所有触摸事件
        webView.setOnTouchListener((v, event) -> true);
    }

    /**
     * The style limits images to the view's width with proportional height and lets long words
     * break, so wide content does not overflow sideways; data is inserted as is, without escaping.
     */
    private String buildHtml(String data) {
        return "<html><head><style>img{max-width: 100%; height: auto;}" +
                "body{word-wrap:break-word;}" +
                "</style></head><body>" + data + "</body></html>";
    }

    public void loadContent(String content) {
        // No base URL is given, so the page is loaded from the string rather than from a server
        // address.
        webView.loadDataWithBaseURL(null, buildHtml(content), "text/html", "utf-8",  null);
    }
}

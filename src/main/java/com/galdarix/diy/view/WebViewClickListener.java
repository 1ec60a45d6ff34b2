package com.galdarix.diy.view;

import android.view.View;

/**
 * 将点击事件转发给WebViewActivity处理
 */

final class WebViewClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    /**
     * Built only through create. It holds the activity strongly and forwards every click to
     * handleBackClick.
     */
    private WebViewClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        activity.handleBackClick();
    }
}

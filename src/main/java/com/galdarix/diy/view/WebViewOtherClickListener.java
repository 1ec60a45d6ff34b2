/*
 * Wraps a WebViewActivity as a click listener, handed out only through the static create factory.
 * Each click calls the activity's callSuperBackPressed.
 */
package com.galdarix.diy.view;

import android.view.View;

/**
 * 将点击事件转发给WebViewActivity处理
 */

final class WebViewOtherClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    private WebViewOtherClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewOtherClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // Routes clicks to callSuperBackPressed rather than handleBackClick, which
        // WebViewClickListener uses.
        activity.callSuperBackPressed();
    }
}

package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.widget.Toast;

/**
 * Captures the content and the flag when posted; on run it hides the loader, shows the content as
 * a message (long when the flag is true) and ends a running pull-to-refresh.
 */
final class ContentRunnable implements Runnable {
    private final DetailOriginalityActivity activity;

    private final String content;

    private final boolean flag;

    private ContentRunnable(DetailOriginalityActivity activity, String content, boolean flag) {
        this.activity = activity;
        this.content = content;
        this.flag = flag;
    }

    public static Runnable create(DetailOriginalityActivity activity, String content, boolean flag) {
        return new ContentRunnable(activity, content, flag);
    }

    public void run() {
        activity.hideLoading();
        activity.showMessage(content, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (activity.ptrfl.isRefreshing()) {
            activity.ptrfl.refreshComplete();
        }
    }
}

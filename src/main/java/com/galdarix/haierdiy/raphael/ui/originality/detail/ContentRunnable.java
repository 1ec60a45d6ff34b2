package com.galdarix.haierdiy.raphael.ui.originality.detail;

/**
 * Captures the content and the flag when posted, and delivers them unchanged to handleContent on
 * run.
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
        DetailOriginalityActivity.handleContent(activity, content, flag);
    }
}

package com.galdarix.haierdiy.raphael.ui.originality.detail;

/**
 * Captures the page number at creation, so a later run uses that value rather than any current
 * one.
 */
final class PageRunnable implements Runnable {
    private final DetailOriginalityActivity activity;

    private final int page;

    private PageRunnable(DetailOriginalityActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    public static Runnable create(DetailOriginalityActivity activity, int page) {
        return new PageRunnable(activity, page);
    }

    public void run() {
        DetailOriginalityActivity.handlePage(activity, page);
    }
}

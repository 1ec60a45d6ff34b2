package com.galdarix.haierdiy.raphael.ui.originality.detail;

/**
 * Captures the value at creation, so a later run sets the publish bar's translation to that value
 * rather than any current one.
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
        activity.viewPublish.setTranslationY(page);
    }
}

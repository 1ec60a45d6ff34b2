package com.galdarix.haierdiy.raphael.ui.originality.detail;

/**
 * Runnable that calls the activity's updatePublishMargin. It holds the activity until it has run.
 */
final class ActivityRunnable implements Runnable {
    private final DetailOriginalityActivity activity;

    private ActivityRunnable(DetailOriginalityActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(DetailOriginalityActivity activity) {
        return new ActivityRunnable(activity);
    }

    public void run() {
        activity.updatePublishMargin();
    }
}

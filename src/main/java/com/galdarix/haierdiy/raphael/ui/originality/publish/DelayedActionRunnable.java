/*
 * Runnable that calls the activity's adjustEditorHeight when run. It holds a strong reference to
 * the activity until it is run or dropped.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

final class DelayedActionRunnable implements Runnable {

    private final PublishOriginalityActivity activity;

    private DelayedActionRunnable(PublishOriginalityActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(PublishOriginalityActivity activity) {
        return new DelayedActionRunnable(activity);
    }

    @Override
    public void run() {
        activity.adjustEditorHeight();
    }
}

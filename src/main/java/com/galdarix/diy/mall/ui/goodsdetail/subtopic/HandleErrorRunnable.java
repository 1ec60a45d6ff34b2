/*
 * Posted to the UI thread, this task turns a Throwable into user text via ErrorHelper and shows
 * that text through the activity's handleMessage with the short-toast flag.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.mall.data.api.ErrorHelper;

final class HandleErrorRunnable implements Runnable {

    private final SubTopicActivity activity;

    private final Throwable throwable;

    private HandleErrorRunnable(final SubTopicActivity activity, final Throwable throwable) {
        this.activity = activity;
        this.throwable = throwable;
    }

    public static Runnable create(final SubTopicActivity activity, final Throwable throwable) {
        return new HandleErrorRunnable(activity, throwable);
    }

    @Override
    public void run() {
        // handleMessage posts a further HandleMessageRunnable, so the toast appears on a later
        // UI-thread turn.
        activity.handleMessage(ErrorHelper.getErrorMessage(activity,throwable), false);
    }
}

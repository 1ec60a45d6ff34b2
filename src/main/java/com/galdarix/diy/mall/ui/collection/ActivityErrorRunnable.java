package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.mall.data.api.ErrorHelper;

/**
 * Runnable that shows the ErrorHelper message of a captured throwable through the activity's
 * handleMessage(String, boolean) when run, as handleMessage(Throwable) does.
 */
final class ActivityErrorRunnable implements Runnable {
    private final CollectionActivity activity;
    private final Throwable throwable;

    private ActivityErrorRunnable(CollectionActivity activity, Throwable throwable) {
        this.activity = activity;
        this.throwable = throwable;
    }

    public static Runnable create(CollectionActivity activity, Throwable throwable) {
        return new ActivityErrorRunnable(activity, throwable);
    }

    @Override
    public void run() {
        // The throwable is passed unchanged to ErrorHelper; no null check is made here.
        activity.handleMessage(ErrorHelper.getErrorMessage(activity, throwable), false);
    }
}

package com.galdarix.diy.mall.ui.collection;

/**
 * Runnable that hands a captured throwable to the activity's accessor when run.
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
        // The throwable is forwarded unchanged; no null check is made here.
        CollectionActivity.access$3100(activity, throwable);
    }
}

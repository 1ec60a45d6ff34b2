package com.galdarix.diy.mall.ui.collection;

/**
 * Runnable that forwards a captured message and flag to the activity through its accessor, so the
 * call can be posted and run later.
 */
final class ActivityStateRunnable implements Runnable {
    private final CollectionActivity activity;
    private final String message;
    private final boolean flag;

    private ActivityStateRunnable(CollectionActivity activity, String message, boolean flag) {
        this.activity = activity;
        this.message = message;
        this.flag = flag;
    }

    public static Runnable create(CollectionActivity activity, String message, boolean flag) {
        return new ActivityStateRunnable(activity, message, flag);
    }

    @Override
    public void run() {
        // The message and flag are passed exactly as captured at creation.
        CollectionActivity.access$3000(activity, message, flag);
    }
}

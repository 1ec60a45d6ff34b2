package com.galdarix.diy.mall.ui.productdetail;

import android.os.Message;

/**
 * Defers selectTab with the captured Message's arg1 so it can be posted to a handler or the UI
 * thread.
 */
final class ActivityMessageRunnable implements Runnable {
    private final ProductDetailActivity activity;

    private final Message message;

    private ActivityMessageRunnable(final ProductDetailActivity activity,
            final Message message) {
        this.activity = activity;
        this.message = message;
    }

    public static Runnable create(final ProductDetailActivity activity,
            final Message message)
    {
        return new ActivityMessageRunnable(activity, message);
    }

    @Override
    public void run() {
        // The Message is held until the runnable runs, so its fields must not be changed or
        // recycled before then.
        activity.selectTab(message.arg1);
    }
}

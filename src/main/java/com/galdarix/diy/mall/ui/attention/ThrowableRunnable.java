/*
 * Turns an error into readable text with ErrorHelper and shows it as a short toast.
 */
package com.galdarix.diy.mall.ui.attention;

import com.galdarix.diy.mall.data.api.ErrorHelper;

final class ThrowableRunnable implements Runnable {
    private final AttentionActivity activity;
    private final Throwable error;

    private ThrowableRunnable(AttentionActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    public static Runnable create(AttentionActivity activity, Throwable error) {
        return new ThrowableRunnable(activity, error);
    }

    public void run() {
        // Re-enters handleMessage, which posts a MessageRunnable, so the dialog is dismissed and
        // the text shown on the UI thread.
        activity.handleMessage(ErrorHelper.getErrorMessage(this.activity, this.error), false);
    }
}

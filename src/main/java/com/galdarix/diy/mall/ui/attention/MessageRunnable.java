/*
 * Shows a toast on the UI thread after dismissing the loading dialog, so that every message also
 * ends any pending wait.
 */
package com.galdarix.diy.mall.ui.attention;

import android.widget.Toast;

final class MessageRunnable implements Runnable {
    private final AttentionActivity activity;
    private final String message;
    private final boolean showAsToast;

    private MessageRunnable(AttentionActivity activity, String message, boolean showAsToast) {
        this.activity = activity;
        this.message = message;
        this.showAsToast = showAsToast;
    }

    public static Runnable create(AttentionActivity activity, String message, boolean showAsToast) {
        return new MessageRunnable(activity, message, showAsToast);
    }

    /**
     * Must run on the UI thread; AttentionActivity.handleMessage posts it with runOnUiThread.
     */
    public void run() {
        if (activity.progressDialog.get().isShowing()) {
            activity.progressDialog.get().dismiss();
        }
        // True shows a long toast, false a short one.
        activity.messageDisplayer.show(message, this.showAsToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

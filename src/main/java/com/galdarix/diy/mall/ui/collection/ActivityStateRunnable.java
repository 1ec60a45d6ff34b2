package com.galdarix.diy.mall.ui.collection;

import android.widget.Toast;

/**
 * Runnable that dismisses the activity's loading dialog if showing and shows a captured message
 * with a duration from the captured flag, as handleMessage(String, boolean) does, so the call can
 * be posted and run later.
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
        if (activity.loadingDialog.get().isShowing()) {
            activity.loadingDialog.get().dismiss();
        }
        activity.messageDisplayer.show(message, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

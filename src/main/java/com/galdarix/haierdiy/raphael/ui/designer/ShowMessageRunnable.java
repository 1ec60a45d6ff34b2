/*
 * UI-thread work behind DesignerActivity.handleMessage(String, boolean).
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
    private final DesignerActivity activity;
    private final String message;
    private final boolean flag;

    private ShowMessageRunnable(DesignerActivity activity, String message, boolean flag) {
        this.activity = activity;
        this.message = message;
        this.flag = flag;
    }

    public static Runnable create(DesignerActivity activity, String message, boolean flag) {
        return new ShowMessageRunnable(activity, message, flag);
    }

    @Override
    public void run() {
        // Does the same ptrfl check as the success paths and hides loading, so a failed request
        // leaves no loading indicator; the boolean chooses a long or short toast.
        if (activity.ptrfl.isRefreshing()) {
            activity.ptrfl.refreshComplete();
        }

        activity.hideLoading();
        activity.showMessage(message, flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

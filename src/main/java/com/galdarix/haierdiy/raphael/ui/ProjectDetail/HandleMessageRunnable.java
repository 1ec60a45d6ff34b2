/*
 * Shows a presenter message on the UI thread after first ending any pull-to-refresh and hiding the
 * loading indicator.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.widget.Toast;

final class HandleMessageRunnable implements Runnable {

    private final ProjectDetailActivity activity;
    private final boolean success;
    private final String message;

    private HandleMessageRunnable(ProjectDetailActivity activity, String message, boolean success){
        this.activity = activity;
        this.message = message;
        this.success = success;
    }

    public static Runnable create(ProjectDetailActivity activity, String message, boolean success){
        return new HandleMessageRunnable(activity, message, success);
    }

    @Override
    public void run() {

        if (activity.ptrfl.isRefreshing()) {
            activity.ptrfl.refreshComplete();
        }
        activity.hideLoading();

        // Successful messages stay longer: LENGTH_LONG when success is true, otherwise
        // LENGTH_SHORT.
        activity.showMessage(message, success? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

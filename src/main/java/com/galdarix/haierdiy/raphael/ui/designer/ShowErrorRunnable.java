/*
 * Turns a Throwable into user-facing text with ErrorMessages and shows it through the activity.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.haierdiy.raphael.utils.ErrorMessages;

final class ShowErrorRunnable implements Runnable {
    private final DesignerActivity activity;
    private final Throwable error;

    private ShowErrorRunnable(DesignerActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    public static Runnable create(DesignerActivity activity, Throwable error) {
        return new ShowErrorRunnable(activity, error);
    }

    @Override
    public void run() {
        // This already runs on the UI thread, so the runOnUiThread inside handleMessage runs its
        // ShowMessageRunnable at once; false selects showMessage's 0 mode.
        activity.handleMessage(ErrorMessages.getErrorMessage(activity, error), false);
    }
}

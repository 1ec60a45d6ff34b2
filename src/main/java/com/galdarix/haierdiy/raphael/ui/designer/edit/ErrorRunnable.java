/*
 * Carries an activity and a throwable into a Runnable, so EditDesignerActivity.showError can post
 * it with runOnUiThread; when run, it calls displayErrorMessage to show the derived message.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

final class ErrorRunnable implements Runnable {
    private final EditDesignerActivity activity;
    private final Throwable throwable;

    private ErrorRunnable(EditDesignerActivity activity, Throwable throwable) {
        this.activity = activity;
        this.throwable = throwable;
    }

    public static Runnable create(EditDesignerActivity activity, Throwable throwable) {
        return new ErrorRunnable(activity, throwable);
    }

    @Override
    public void run() {
        EditDesignerActivity.displayErrorMessage(activity, throwable);
    }
}

/*
 * Carries one activity and one error so showError can post them through runOnUiThread; run then
 * calls displayError, which turns the throwable into a warning through ErrorMessages.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

final class ShowErrorRunnable implements Runnable {
    private final DirectMessageDetailActivity activity;
    private final Throwable error;

    private ShowErrorRunnable(DirectMessageDetailActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    public static Runnable create(DirectMessageDetailActivity activity, Throwable error) {
        return new ShowErrorRunnable(activity, error);
    }

    @Override
    public void run() {
        activity.displayError(error);
    }
}

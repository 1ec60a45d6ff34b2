package com.galdarix.diy.mall.ui.attention;

/**
 * Shown on the UI thread: it dismisses the loading dialog, then shows the message.
 */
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

    public void run() {
        if (activity.progressDialog.get().isShowing()) {
            activity.progressDialog.get().dismiss();
        }
        // The boolean is passed on as 1 for true and 0 for false.
        activity.messageDisplayer.show(message, this.showAsToast ? 1 : 0);
    }
}

package com.galdarix.haierdiy.raphael.ui.projects;

/**
 * Posted as a Runnable so the error display can be handed to a scheduler or the UI thread; it only
 * forwards its captured arguments to MyProjectActivity.showErrorMessage.
 */
final class ActivityCallbackRunnable implements Runnable {
    private final MyProjectActivity activity;
    private final String message;
    private final boolean refresh;

    private ActivityCallbackRunnable(MyProjectActivity activity, String message, boolean refresh) {
        this.activity = activity;
        this.message = message;
        this.refresh = refresh;
    }

    public static Runnable create(MyProjectActivity activity, String message, boolean refresh) {
        return new ActivityCallbackRunnable(activity, message, refresh);
    }

    @Override
    public void run() {
        MyProjectActivity.onMessageHandled(activity, message, refresh);
    }
}

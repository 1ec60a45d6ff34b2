package com.galdarix.haierdiy.raphael.ui.projects;

/**
 * Posted as a Runnable so the error display can be handed to a scheduler or the UI thread; it only
 * forwards its captured arguments to MyProjectActivity.onMessageHandled.
 */
final class ActivityCallbackRunnable implements Runnable {
    private final MyProjectActivity activity;
    private final String message;
    private final boolean isLong;

    private ActivityCallbackRunnable(MyProjectActivity activity, String message, boolean isLong) {
        this.activity = activity;
        this.message = message;
        this.isLong = isLong;
    }

    public static Runnable create(MyProjectActivity activity, String message, boolean isLong) {
        return new ActivityCallbackRunnable(activity, message, isLong);
    }

    @Override
    public void run() {
        MyProjectActivity.onMessageHandled(activity, message, isLong);
    }
}

/*
 * Runnable that stores a message text and a flag when it is created and, when run later, passes
 * those same two values to the activity's showResultMessage. It holds a strong reference to the
 * activity in the meantime.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

final class ValueRunnable implements Runnable {
    private final PublishOriginalityActivity activity;
    private final String text;
    private final boolean flag;

    private ValueRunnable(PublishOriginalityActivity activity, String text, boolean flag) {
        this.activity = activity;
        this.text = text;
        this.flag = flag;
    }

    public static Runnable create(PublishOriginalityActivity activity, String text, boolean flag) {
        return new ValueRunnable(activity, text, flag);
    }

    @Override
    public void run() {
        activity.showResultMessage(text, flag);
    }
}

/*
 * Runnable that stores an activity and a Throwable. When run, it turns the throwable into display
 * text through ErrorMessages, using the activity, and passes that text to the activity's
 * handleMessage with false.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.haierdiy.raphael.utils.ErrorMessages;

final class CollectionListErrorRunnable implements Runnable {
    private final CollectionListActivity activity;
    private final Throwable error;

    private CollectionListErrorRunnable(CollectionListActivity collectionListActivity, Throwable error) {
        this.activity = collectionListActivity;
        this.error = error;
    }

    public static Runnable create(CollectionListActivity collectionListActivity, Throwable error) {
        return new CollectionListErrorRunnable(collectionListActivity, error);
    }

    public void run() {
        this.activity.handleMessage(ErrorMessages.getErrorMessage(this.activity, this.error), false);
    }
}

package com.galdarix.haierdiy.raphael.ui.collection;

import android.widget.Toast;

/**
 * Captures the activity and both arguments at creation, so a posted run later ends the refresh,
 * hides the loader and shows that message with the values from that moment.
 */
final class CollectionListLoadRunnable implements Runnable {
    private final CollectionListActivity activity;
    private final String value;
    private final boolean flag;

    private CollectionListLoadRunnable(CollectionListActivity collectionListActivity, String value, boolean flag) {
        this.activity = collectionListActivity;
        this.value = value;
        this.flag = flag;
    }

    public static Runnable create(CollectionListActivity collectionListActivity, String value, boolean flag) {
        return new CollectionListLoadRunnable(collectionListActivity, value, flag);
    }

    public void run() {
        this.activity.ptrflRefreshComplete();
        this.activity.hideLoading();
        this.activity.showMessage(this.value, this.flag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

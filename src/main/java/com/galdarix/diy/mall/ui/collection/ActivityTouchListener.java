/*
 * Touch listener for the collection list: any touch closes a swiped-open row if one is recorded,
 * and returning false leaves the event unconsumed so scrolling and item clicks still work.
 */
package com.galdarix.diy.mall.ui.collection;

import android.view.MotionEvent;
import android.view.View;

final class ActivityTouchListener implements View.OnTouchListener {
    private final CollectionActivity activity;

    private ActivityTouchListener(CollectionActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(CollectionActivity activity) {
        return new ActivityTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.activity.openedLayouts.size() != 0) {
            this.activity.adapter.closeOpenedItems();
        }

        return false;
    }
}

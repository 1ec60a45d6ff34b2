/*
 * Handles bus events that carry an Intent for CollectionActivity: if a swiped row is open the
 * event only closes it, otherwise the activity starts the Intent. Events whose data is not an
 * Intent are ignored.
 */
package com.galdarix.diy.mall.ui.collection;

import android.content.Intent;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class ActivityResultAction implements Action1 {
    private final CollectionActivity activity;

    private ActivityResultAction(CollectionActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CollectionActivity activity) {
        return new ActivityResultAction(activity);
    }

    @Override
    public void call(Object event) {
        if (((BusEvent) event).getData() instanceof Intent) {
            if (this.activity.openedLayouts.size() != 0) {
                this.activity.adapter.closeOpenedItems();
            } else {
                this.activity.startActivity((Intent) ((BusEvent) event).getData());
            }
        }

    }
}

/*
 * Closes any swiped-open designer row as soon as the list is touched.
 */
package com.galdarix.diy.mall.ui.attention;

import android.view.MotionEvent;
import android.view.View;

final class AttentionTouchListener implements View.OnTouchListener {
    private final AttentionActivity activity;

    private AttentionTouchListener(AttentionActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(AttentionActivity activity) {
        return new AttentionTouchListener(activity);
    }

    /**
     * Returning false leaves the event unconsumed, so the list still scrolls and rows still
     * receive their own touches.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.openedLayouts.size() != 0) {
            activity.adapter.closeOpenedItems();
        }
        return false;
    }
}

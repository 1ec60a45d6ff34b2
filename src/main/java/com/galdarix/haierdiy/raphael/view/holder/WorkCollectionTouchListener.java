/*
 * Returns the flag given at creation for each touch, so WorkCollectionHolder's scroll layout has
 * its touches consumed while the row is in edit mode and handled by the view otherwise.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.view.MotionEvent;
import android.view.View;

final class WorkCollectionTouchListener implements View.OnTouchListener {
    private final boolean checked;

    private WorkCollectionTouchListener(boolean checked) {
        this.checked = checked;
    }

    public static View.OnTouchListener create(boolean checked) {
        return new WorkCollectionTouchListener(checked);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return checked;
    }
}

package com.galdarix.haierdiy.raphael.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns the flag captured at creation for each touch, so touches are consumed while
 * OriginalityCollectionHolder's row is in edit mode.
 */
final class OriginalityCollectionTouchListener implements View.OnTouchListener {
    private final boolean checked;

    private OriginalityCollectionTouchListener(boolean checked) {
        this.checked = checked;
    }

    public static View.OnTouchListener create(boolean checked) {
        return new OriginalityCollectionTouchListener(checked);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return checked;
    }
}

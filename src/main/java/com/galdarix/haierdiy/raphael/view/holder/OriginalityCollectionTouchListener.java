package com.galdarix.haierdiy.raphael.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards each touch, together with the flag captured at creation, to
 * OriginalityCollectionHolder's accessor.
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
        return OriginalityCollectionHolder.access$2700(checked, view, motionEvent);
    }
}

package com.galdarix.haierdiy.raphael.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stores the flag passed at creation and returns it for each touch, so touches are consumed while
 * MineAttentionHolder's row is being edited.
 */
final class MineAttentionTouchListener implements View.OnTouchListener {
    private final boolean checked;

    private MineAttentionTouchListener(boolean checked) {
        this.checked = checked;
    }

    public static View.OnTouchListener create(boolean checked) {
        return new MineAttentionTouchListener(checked);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return checked;
    }
}

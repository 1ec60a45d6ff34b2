package com.galdarix.haierdiy.raphael.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stores the flag passed at creation and forwards it with each touch to MineAttentionHolder's
 * accessor.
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
        return MineAttentionHolder.access$2700(checked, v, event);
    }
}

/*
 * Touch listener whose answer is fixed when it is built: it consumes every touch when selectable
 * is true and lets every touch through when false, and bind creates a new one on each call.
 */
package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {

    private final boolean selectable;

    private ScrollTouchListener(boolean selectable) {
        this.selectable = selectable;
    }

    public static View.OnTouchListener create(boolean selectable) {
        return new ScrollTouchListener(selectable);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 禁止滑动
        return selectable;
    }
}

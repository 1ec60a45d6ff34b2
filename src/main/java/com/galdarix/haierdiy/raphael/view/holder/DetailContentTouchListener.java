package com.galdarix.haierdiy.raphael.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * A stateless singleton that consumes every touch, as DetailContentHolder's web view does, so one
 * shared instance serves all views.
 */
final class DetailContentTouchListener implements View.OnTouchListener {
    private static final DetailContentTouchListener INSTANCE = new DetailContentTouchListener();

    private DetailContentTouchListener() {}

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

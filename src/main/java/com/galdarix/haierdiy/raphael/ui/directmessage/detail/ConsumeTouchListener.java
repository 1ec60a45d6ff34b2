package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event on the view it is attached to
final class ConsumeTouchListener implements View.OnTouchListener {

    private static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    private ConsumeTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

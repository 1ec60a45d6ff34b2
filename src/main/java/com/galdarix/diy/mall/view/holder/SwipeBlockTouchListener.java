package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless singleton that lets every touch pass, as CollectionHolder.bind's listener does in
 * select mode; one instance serves every view.
 */
final class SwipeBlockTouchListener implements View.OnTouchListener {
    private final static SwipeBlockTouchListener INSTANCE = new SwipeBlockTouchListener();

    private SwipeBlockTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}

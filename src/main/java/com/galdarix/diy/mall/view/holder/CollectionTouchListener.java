package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless singleton that consumes every touch, as CollectionHolder.bind's listener does outside
 * select mode.
 */
final class CollectionTouchListener implements View.OnTouchListener {

    private final static CollectionTouchListener INSTANCE = new CollectionTouchListener();

    private CollectionTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

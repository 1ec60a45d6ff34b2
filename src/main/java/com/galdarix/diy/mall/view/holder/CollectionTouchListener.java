package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless singleton that passes touches to CollectionHolder.interceptTouch.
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
        return CollectionHolder.interceptTouch(view, motionEvent);
    }
}

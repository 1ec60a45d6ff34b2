/*
 * Shared, stateless touch listener that returns false for every touch, so the view's own touch
 * handling still runs; ShoppingCartProductHolder installs it until bind replaces it.
 */
package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

final class ProductSwipeBlockTouchListener implements View.OnTouchListener {
    private final static ProductSwipeBlockTouchListener INSTANCE = new ProductSwipeBlockTouchListener();

    private ProductSwipeBlockTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

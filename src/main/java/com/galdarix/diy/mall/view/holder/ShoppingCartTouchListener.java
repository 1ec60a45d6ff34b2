package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * One instance per ShoppingCartHolder; the return value of handleTouch decides whether the touch
 * is consumed.
 */
final class ShoppingCartTouchListener implements View.OnTouchListener {

    private final ShoppingCartHolder holder;

    private ShoppingCartTouchListener(ShoppingCartHolder holder) {
        this.holder = holder;
    }

    public static View.OnTouchListener create(ShoppingCartHolder holder) {
        return new ShoppingCartTouchListener(holder);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return ShoppingCartHolder.handleTouch(holder, view, motionEvent);
    }
}

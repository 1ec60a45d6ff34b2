package com.galdarix.diy.mall.view.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * One instance per ShoppingCartHolder; each touch tells the holder's listener (state 2) and is
 * never consumed.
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
        holder.listener.onItemScrollOpenOrClose(2, null);
        return false;
    }
}

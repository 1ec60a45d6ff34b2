/*
 * Gives an OnTouchListener whose answer is fixed when it is created. Returning true skips the
 * view's own onTouchEvent; returning false lets the view handle the touch as usual.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event while the flag is set
final class TouchFlagListener implements View.OnTouchListener {

    private final boolean flag;

    private TouchFlagListener(boolean flag) {
        this.flag = flag;
    }

    public static View.OnTouchListener create(boolean flag) {
        return new TouchFlagListener(flag);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return flag;
    }
}

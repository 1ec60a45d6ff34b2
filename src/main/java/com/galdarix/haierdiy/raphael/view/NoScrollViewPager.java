/*
 * Lets a ViewPager's swipe paging be switched on or off by a flag, while setCurrentItem still
 * works either way.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; page changes are never animated by default.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts as false, so swiping is off until setScroll(true) is called.
     */
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScroll(boolean scroll) {
        this.scrollEnabled = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, the pager never intercepts, so child views get every touch.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the pager returns true and so consumes touches that reach it without
        // paging; while enabled, it uses the normal handling.
        return !scrollEnabled || super.onTouchEvent(event);
    }

}

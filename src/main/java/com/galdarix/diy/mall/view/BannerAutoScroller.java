/*
 * Auto-scrolls a looping ViewPager banner whose adapter has a copy page at each end. start
 * attaches the page listener and can post scrollTask; the task messages handler, which advances
 * one page unless the user is dragging and then reposts the task. On idle the listener jumps
 * without animation from an end copy to its real page and stamps lastScrollTime, which delays the
 * next automatic advance.
 */
package com.galdarix.diy.mall.view;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

/**
 * Banner自动滚动器
 */
public class BannerAutoScroller {
    private WeakReference<ViewPager> pagerRef;
    private int currentPosition = 1;
    private int pageCount;
    int interval = 5000;
    private boolean userScrolling = false;
    long lastScrollTime = 0;
    int scrollMessage = 100;
    int resumeMessage = 101;

    public void stop() {
        // A null token clears every pending scrollTask and message; the page listener stays
        // attached.
        handler.removeCallbacksAndMessages(null);
    }

    public void start(ViewPager pager, boolean withHandler) {
        pagerRef = new WeakReference<>(pager);
        // Removing before adding keeps repeated start calls from registering the listener twice;
        // pageCount is read only here, so later adapter size changes are not seen.
        pagerRef.get().removeOnPageChangeListener(pageChangeListener);
        pageCount = pagerRef.get().getAdapter().getCount();
        pagerRef.get().addOnPageChangeListener(pageChangeListener);
        if (withHandler) handler.postDelayed(scrollTask, interval);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With pageCount 5 (three real pages), selecting 4 gives 1 and selecting 0 gives 3.
            if (position == pageCount - 1) {
                currentPosition = 1;
            } else if (position == 0) {
                currentPosition = pageCount - 2;
            } else {
                currentPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    userScrolling = true;
                    break;

                case ViewPager.SCROLL_STATE_IDLE:
                    lastScrollTime = System.currentTimeMillis();
                    if (pagerRef.get() != null) {
                        pagerRef.get().setCurrentItem(currentPosition, false);
                    }
                    break;
            }
            // The drag flag is cleared only once the pager has settled back to idle after
            // dragging.
            if (state == ViewPager.SCROLL_STATE_IDLE) userScrolling = false;
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so it
     * must be built on such a thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == scrollMessage) {
                if (!userScrolling) {
                    // From currentPosition 3 with pageCount 5 this gives 4, the trailing copy;
                    // when it settles, onPageSelected sets 1 and the idle jump lands there. A
                    // pageCount of 0 makes the modulo throw.
                    int nextItem = (currentPosition + 1) % pageCount;
                    if (pagerRef.get() != null) {
                        pagerRef.get().setCurrentItem(nextItem, true);
                    }
                    if (nextItem == pageCount && pagerRef.get() != null) {
                        pagerRef.get().setCurrentItem(1, false);
                    }
                }
                lastScrollTime = System.currentTimeMillis();
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            } else if (msg.what == resumeMessage) {
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            }
        }
    };

    final Runnable scrollTask = AutoScrollRunnable.create(this);
}

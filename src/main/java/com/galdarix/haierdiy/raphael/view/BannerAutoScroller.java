/*
 * Keeps a ViewPager banner advancing on a timer and looping. The posted task chooses between
 * scrollMessage and pauseMessage from lastScrollTime. The handler advances the page unless the
 * user is dragging, then reposts the task. The page listener maps the two edge pages onto real
 * ones and stamps lastScrollTime whenever the pager settles.
 */
package com.galdarix.haierdiy.raphael.view;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

public class BannerAutoScroller {
    /**
     * Starts at 1 because onPageSelected treats page 0 and page pageCount - 1 as copies of pages
     * pageCount - 2 and 1.
     */
    private int currentPosition = 1;
    private int pageCount;
    private WeakReference<ViewPager> pagerRef;

     int intervalMillis = 5000;
    private boolean isUserScrolling = false;

    long lastScrollTime = 0;

     int scrollMessage = 100;
     int pauseMessage = 101;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With pageCount 5, selecting page 4 sets currentPosition to 1 and page 0 sets it to
            // 3; pages 1 to 3 are kept as they are.
            if (position == pageCount - 1){
                currentPosition = 1;
            }else if (position == 0){
                currentPosition = pageCount - 2;
            }else {
                currentPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    lastScrollTime = System.currentTimeMillis();
                    // On settle, a non-animated jump moves the pager from an edge page to the real
                    // page it maps to.
                    if (pagerRef.get() !=null)
                        pagerRef.get().setCurrentItem(currentPosition, false);
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isUserScrolling = true;
                default:
                    break;
            }
            // Cleared only once the pager is idle, so a drag stays visible to the handler until
            // the pager settles.
            if (state == ViewPager.SCROLL_STATE_IDLE)
                isUserScrolling = false;
        }
    };

     Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==scrollMessage) {
                if (!isUserScrolling) {
                    // Requires a page count above zero; with 5 pages, currentPosition 3 gives page
                    // 4, which onPageSelected later maps back to 1.
                    int nextPosition = (currentPosition + 1) % pageCount;
                    if (pagerRef.get() !=null)
                        pagerRef.get().setCurrentItem(nextPosition, true);
                    if (nextPosition == pageCount && pagerRef.get() !=null) {
                        pagerRef.get().setCurrentItem(1, false);
                    }
                }
                lastScrollTime = System.currentTimeMillis();
                // Removing before posting keeps at most one pending task on the handler.
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, intervalMillis);
            } else if (msg.what == pauseMessage){
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, intervalMillis);
            }
        }
    };

     final Runnable scrollRunnable = AutoScrollTask.create(this);

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The pager must already have an adapter, and pageCount is read only here, so later adapter
     * changes are not seen. Removing the listener first keeps a repeated attach from registering
     * it twice on the same pager.
     */
    public void attachToPager(ViewPager viewPager, boolean auto) {
        pagerRef = new WeakReference<ViewPager>(viewPager);
        pagerRef.get().removeOnPageChangeListener(pageChangeListener);
        pageCount = pagerRef.get().getAdapter().getCount();
        pagerRef.get().addOnPageChangeListener(pageChangeListener);
        if (auto) {
            handler.postDelayed(scrollRunnable, intervalMillis);
        }
    }
}

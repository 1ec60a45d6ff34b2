/*
 * ViewPager listener that, when scrolling comes to rest on the first or last page, jumps without
 * animation to the opposite end, so the pages appear to loop. onPageSelected records the current
 * page, and onPageScrollStateChanged drives the jump.
 */
package com.calbedor.trscosmosdk.ui.util;

import android.support.v4.view.ViewPager;

/**
 * 循环播放监听
 */
public class PageLoopListener implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int currentPage;
    private int scrollState;

    public PageLoopListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    private void onScrollIdle() {
        if (!isSettling()) {
            jumpToLoopEdge();
        }
    }

    private void handleScrollState(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                onScrollIdle();
                break;
        }
    }

    private boolean isSettling() {
        return scrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    /**
     * With 5 pages, lastPosition is 4: resting on page 0 jumps to 4, resting on 4 jumps to 0, and
     * pages 1 to 3 stay put. Passing false turns off the smooth scroll.
     */
    private void jumpToLoopEdge() {
        int count = viewPager.getAdapter().getCount();
        int lastPosition = count - 1;
        if (currentPage == 0) {
            viewPager.setCurrentItem(lastPosition, false);
        } else if (currentPage == lastPosition) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // scrollState is updated after handling, so isSettling sees the previous state: an idle
        // that follows settling does not jump.
        handleScrollState(state);
        scrollState = state;
    }
}

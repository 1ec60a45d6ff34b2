/*
 * Picks which message BannerAutoScroller's handler receives each time the auto-scroll timer fires.
 */
package com.galdarix.haierdiy.raphael.view;

final class AutoScrollTask implements Runnable {

    private final BannerAutoScroller owner;

    private AutoScrollTask(BannerAutoScroller owner) {
        this.owner = owner;
    }

    public static Runnable create(BannerAutoScroller bannerAutoScroller) {
        return new AutoScrollTask(bannerAutoScroller);
    }

    @Override
    public void run() {
        // The default interval of 5000 ms gives a 4500 ms threshold; if a swipe ended 2000 ms ago,
        // pauseMessage is sent and the handler waits a full interval again.
        if (System.currentTimeMillis() - owner.lastScrollTime > owner.intervalMillis - 500) {
            owner.handler.sendEmptyMessage(owner.scrollMessage);
        } else {
            owner.handler.sendEmptyMessage(owner.pauseMessage);
        }
    }
}

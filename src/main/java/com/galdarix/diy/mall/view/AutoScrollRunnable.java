/*
 * Scheduled task that decides, each time it runs, whether the banner should advance now or wait
 * another full interval.
 */
package com.galdarix.diy.mall.view;

final class AutoScrollRunnable  implements Runnable {
  private final BannerAutoScroller owner;

  private AutoScrollRunnable(BannerAutoScroller owner) {
    this.owner = owner;
  }

  public static Runnable create(BannerAutoScroller owner) {
    return new AutoScrollRunnable(owner);
  }

  @Override
  public void run() {
    // With interval 5000 the threshold is 4500 ms, so a swipe that settled 2000 ms ago yields
    // resumeMessage, which only reschedules.
    if (System.currentTimeMillis() - owner.lastScrollTime > owner.interval - 500) {
      owner.handler.sendEmptyMessage(owner.scrollMessage);
    } else {
      owner.handler.sendEmptyMessage(owner.resumeMessage);
    }
  }
}

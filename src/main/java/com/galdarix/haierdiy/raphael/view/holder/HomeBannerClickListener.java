/*
 * Captures a banner adapter and a page position at creation. On each click it passes them, with
 * the clicked view, to the adapter's static access$2700, so every banner page gets its own
 * listener tied to its position.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.view.View;

final class HomeBannerClickListener implements View.OnClickListener {
    private final HomeBannerHolder.BannerPagerAdapter listener;
    private final int position;

    private HomeBannerClickListener(HomeBannerHolder.BannerPagerAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public static View.OnClickListener create(HomeBannerHolder.BannerPagerAdapter listener,
                                              int position) {
        return new HomeBannerClickListener(listener, position);
    }

    @Override
    public void onClick(View v) {
        HomeBannerHolder.BannerPagerAdapter.access$2700(listener, position, v);
    }
}

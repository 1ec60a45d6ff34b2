package com.galdarix.diy.mall.view.holder;

import android.view.View;

/**
 * Keeps the adapter and page position captured at creation, so the click opens the banner of the
 * page it was made for.
 */
final class BannerClickListener implements View.OnClickListener {

    private final HomeBannerHolder.BannerPagerAdapter bannerHolder;
    private final int position;

    private BannerClickListener(HomeBannerHolder.BannerPagerAdapter bannerHolder, int position) {
        this.bannerHolder = bannerHolder;
        this.position = position;
    }

    public static View.OnClickListener create(HomeBannerHolder.BannerPagerAdapter bannerHolder, int position) {
        return new BannerClickListener(bannerHolder, position);
    }

    @Override
    public void onClick(View view) {
        bannerHolder.openBanner(position, view);
    }
}

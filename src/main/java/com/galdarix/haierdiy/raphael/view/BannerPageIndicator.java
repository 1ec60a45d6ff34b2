/*
 * Page indicator for the home banner that translates between the pager's positions and the
 * positions of the banner's real items. When the bound adapter is a
 * HomeBannerHolder.BannerPagerAdapter, the line count comes from its getRealCount, and every
 * selected or set page passes through toRealPosition before the base LinePageIndicator draws it.
 * With any other adapter, the first two overrides fall back to the base behaviour.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galdarix.diy.view.LinePageIndicator;
import com.galdarix.haierdiy.raphael.view.holder.HomeBannerHolder;

/**
 * 自定义Banner页面切换指示器
 *
 */

public class BannerPageIndicator extends LinePageIndicator {

    public BannerPageIndicator(Context context) {
        super(context);
    }

    public BannerPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //-----------------------------------------------------------------
    //Override
    //-----------------------------------------------------------------

    @Override
    protected int getDataCount() {
        return viewPager.getAdapter() instanceof HomeBannerHolder.BannerPagerAdapter
               ? ((HomeBannerHolder.BannerPagerAdapter) viewPager.getAdapter()).getRealCount()
               : super.getDataCount();
    }

    @Override
    public void onPageSelected(int position) {
        position = viewPager.getAdapter() instanceof HomeBannerHolder.BannerPagerAdapter
                   ? ((HomeBannerHolder.BannerPagerAdapter) viewPager.getAdapter()).toRealPosition(position)
                   : position;

        super.onPageSelected(position);
    }

    @Override
    public void setCurrentItem(int item) {
        // Unlike the two overrides above, this casts the adapter without checking it, so it needs
        // a BannerPagerAdapter to be bound.
        if (viewPager == null) throw new IllegalStateException("ViewPager has not been bound.");

        viewPager.setCurrentItem(item);
        currentPage = ((HomeBannerHolder.BannerPagerAdapter) viewPager.getAdapter()).toRealPosition(item);
        invalidate();
    }

}

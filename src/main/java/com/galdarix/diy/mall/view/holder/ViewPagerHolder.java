/*
 * Shows a banner pager in a list row: the constructor binds the pager and its line indicator,
 * gives the pager the adapter passed in and hooks the indicator to the pager, so pages come only
 * from that adapter.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.LinePageIndicator;

public class ViewPagerHolder extends RecyclerView.ViewHolder{
    private static final String TAG = ViewPagerHolder.class.getSimpleName();
    @BindView(R.id.view_pager)
    ViewPager viewPager;                          // 轮播图
    @BindView(R.id.banner_lpi)
    LinePageIndicator linePageIndicator;          // 轮播图进度条

    public ViewPagerHolder(View itemView, @NonNull PagerAdapter viewPagerAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The adapter is fixed at construction; this class has no way to swap it later.
        viewPager.setAdapter(viewPagerAdapter);
        linePageIndicator.setViewPager(viewPager);
    }

    /**
     * Empty body, so calling it changes nothing.
     */
    public void refresh() {

    }
}

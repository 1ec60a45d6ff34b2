package com.galdarix.diy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The line indicator bound to a pager: a line for each page of its adapter, the pager's page
 * highlighted.
 */
public class LinePageIndicator extends LineIndicator {

    protected ViewPager viewPager;
    protected int currentPage;
    private final ViewPager.OnPageChangeListener pageChange = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            LinePageIndicator.this.onPageSelected(position);
        }
    };

    public LinePageIndicator(Context context) {
        super(context);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Binding the same pager again (a banner bound anew) keeps one listener on it.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChange);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageChange);
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected int getDataCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public void onPageSelected(int position) {
        currentPage = position;
        super.setCurrentItem(position);
    }

    /**
     * Moves the pager to the item; its page change then moves the line.
     */
    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        onPageSelected(item);
    }
}

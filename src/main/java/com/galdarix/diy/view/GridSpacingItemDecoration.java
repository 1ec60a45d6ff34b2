/*
 * Adds gaps between the items of a RecyclerView grid. Each item outside the first column gets a
 * left gap of spacing. Each item gets a bottom gap of spacing, or bottomSpacing when it sits in
 * the last row. The last row's start is recomputed from the current item count on every offset
 * query.
 */
package com.galdarix.diy.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距ItemDecoration，每行首列左侧不留间距，末行底部使用单独的间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = GridSpacingItemDecoration.class.getSimpleName();

    private int spanCount;
    private int spacing;
    private int bottomSpacing;
    private int lastRowStart;

    /**
     * This constructor leaves bottomSpacing at 0, so the last row gets no bottom gap.
     */
    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    public GridSpacingItemDecoration(int spacing, int spanCount, int bottomSpacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        {
            int itemCount = state.getItemCount();
            // A spanCount of 0 throws ArithmeticException. Example with 3 columns: 7 items give
            // mod 1, so the last row starts at 6; 6 items give mod 0, so it starts at 3.
            int mod = itemCount%spanCount;
            lastRowStart = itemCount - (mod == 0 ? spanCount : mod);
        }

        int position = parent.getChildLayoutPosition(view);
        // The column test assumes each item takes one column and items fill the rows in order.
        outRect.left = position % spanCount == 0 ? 0 : spacing;
        if (position >= lastRowStart) {
            outRect.bottom = bottomSpacing;
        } else {
            outRect.bottom = spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}

/*
 * Spreads a fixed gap among the columns of a list or grid with one, two or three spans, adding a
 * top gap on the first row and a bottom gap on every item.
 */
package com.galdarix.haierdiy.raphael.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpanSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = SpanSpacingItemDecoration.class.getSimpleName();
    private int spanCount = 1;
    private int spacing;
    private int halfSpacing;
    private int thirdSpacing;

    public SpanSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        // Integer division: spacing 10 gives halfSpacing 5 and thirdSpacing 3.
        halfSpacing = spacing/2;
        thirdSpacing = spacing/3;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildLayoutPosition(view);
        // The span count is refreshed from a grid layout manager for every item; otherwise the
        // default of 1 is used.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The column is the position modulo the span count, which holds only when every item takes
        // one span.
        int itemSpanNum = adapterPosition % spanCount;

        //偏移左右
        if (spanCount == 1) {
            outRect.left = 0;
            outRect.right = 0;
        } else if (spanCount == 2) {
            outRect.left = itemSpanNum == 0 ? spacing : halfSpacing;
            outRect.right = itemSpanNum == 0 ? halfSpacing:spacing;
        } else if (spanCount == 3) {
            // With spacing 10, column 0 gets left 0 and right 7, column 1 gets 3 and 3, and column
            // 2 gets 7 and 0. Span counts above 3 set no left or right.
            outRect.left = itemSpanNum == 1 ? thirdSpacing : (itemSpanNum == 0) ? 0 : spacing - thirdSpacing;
            outRect.right = itemSpanNum == 1 ? thirdSpacing : (itemSpanNum == 0) ? spacing - thirdSpacing : 0;
        }

        // Only the first row, positions 0 to spanCount - 1, gets a top gap.
        outRect.top = adapterPosition+1 <= spanCount ? spacing : 0 ;
        outRect.bottom = spacing;
    }
}

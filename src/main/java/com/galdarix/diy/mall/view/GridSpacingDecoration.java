/*
 * Gives each grid item left and bottom spacing, and right spacing unless its layout position is a
 * multiple of spanCount.
 */
package com.galdarix.diy.mall.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = GridSpacingDecoration.class.getSimpleName();
    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        outRect.left = spacing;
        // With spanCount 2, positions 0, 2 and 4 get no right spacing; a spanCount of 0 makes the
        // modulo throw.
        if (position % spanCount == 0) {
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }
        outRect.bottom = spacing;
    }
}

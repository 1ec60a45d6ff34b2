/*
 * Adds spacing around grid cells that come after a number of header rows, and leaves the headers
 * without offsets.
 */
package com.galdarix.haierdiy.raphael.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = GridSpacingItemDecoration.class.getSimpleName();
    private int spanCount;
    private int spacing;
    private int headerCount;

    public GridSpacingItemDecoration(int headerCount, int spacing) {
        this.headerCount = headerCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a GridLayoutManager; the span count is read again on every call.
        spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        int adapterPosition = parent.getChildLayoutPosition(view);
        int adapterTotleCount = parent.getAdapter().getItemCount();
        // A header count of zero or less turns off all offsets, not only the ones for the headers.
        if (headerCount <= 0)
            return;
        if (adapterPosition >= headerCount && adapterPosition < adapterTotleCount) {
            outRect.left = spacing;
            // Columns are counted from the first item after the headers: with 1 header and 2
            // spans, position 1 gets right 0 and position 2 gets right spacing.
            outRect.right = (adapterPosition - headerCount) % spanCount == 0 ? 0 : spacing;
            outRect.bottom = spacing;
        }
    }
}

/*
 * Spaces a grid that follows headerCount header rows: items after the headers get grid offsets
 * counted from the first item, the last header gets none, and any other position gets a double
 * bottom gap.
 */
package com.galdarix.diy.mall.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = HeaderGridSpacingDecoration.class.getSimpleName();
    private int spacing;
    private int spanCount;
    private int headerCount;

    public HeaderGridSpacingDecoration(int headerCount, int spacing, int spanCount) {
        this.headerCount = headerCount;
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int adapterSize = parent.getAdapter().getItemCount();
        // With headerCount 0 both this and the next test fail, so every item gets only the double
        // bottom gap.
        if (headerCount > 0 && position >= headerCount && position < adapterSize) {
            outRect.left = spacing;
            // With headerCount 1 and spanCount 2, position 1 becomes 0 and gets no right spacing,
            // while position 2 becomes 1 and does.
            int normalPosition = position - headerCount;
            if (normalPosition % spanCount == 0) {
                outRect.right = 0;
            } else {
                outRect.right = spacing;
            }
            outRect.bottom = spacing;
        } else if (headerCount > 0 && position == headerCount - 1) {
            // 最后一个头部不增加下边距
        } else {
            // 条目之间设置间距
            outRect.bottom = spacing * 2;
        }
    }
}

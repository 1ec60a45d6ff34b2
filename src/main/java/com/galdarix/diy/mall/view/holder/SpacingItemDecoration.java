/*
 * Adds spacing around grid items, with its own rule for 3, 2 and 1 columns; any other spanCount
 * gets no offsets. Each offset depends on the item's layout position and the adapter's item count.
 */
package com.galdarix.diy.mall.view.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = SpacingItemDecoration.class.getSimpleName();

    private int spacing;                //边距
    private int spanCount;              //每行展示的列数

    public SpacingItemDecoration(int spacing , int spanCount){
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int count = parent.getAdapter().getItemCount();

        // Three columns: every item gets left spacing, and positions 2, 5, 8 and so on also get
        // right spacing.
        if (spanCount == 3) {
            //每列左侧至少保留一个spacing距离
            outRect.left = spacing;
            //最后一列右侧留出spacing
            if (position % spanCount == spanCount - 1) {
                outRect.right = spacing;
            }
        }

        if (spanCount == 2) {
            outRect.left = spacing;
            // Two columns: even positions get no right spacing. Bottom spacing skips the last row:
            // with count 5 or 6, only positions 0 to 3 get it.
            outRect.right = position% spanCount ==0?0:spacing;
            //最后两个item的底部不需要留白
            if((count % 2 == 0 && position < count - 2) || (count%2 == 1 && position < count -1)){
                outRect.bottom = spacing;
            }
        }

        // One column: every item, the last included, gets bottom spacing.
        if (spanCount == 1) {
            outRect.bottom = spacing;
        }

    }
}

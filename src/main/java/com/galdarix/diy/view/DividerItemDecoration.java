/*
 * Reserves a gap of a fixed size after every list item except the last and paints it in a colour.
 * getItemOffsets makes the room and onDraw fills that same area beside each child. Both ask
 * isLast, so the final item gets neither the gap nor the paint.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size between the items of a list, after each item but the last, to the
 * right of it (HORIZONTAL, 0) or below it (VERTICAL, 1), filled with a colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;

    private final int size;

    private final Paint paint = new Paint();

    public DividerItemDecoration(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    /**
     * A transparent gap.
     */
    public DividerItemDecoration(Context context, int orientation, int size) {
        this(orientation, Color.TRANSPARENT, size);
    }

    /**
     * An item is last when its adapter position equals the adapter's item count minus one; with 12
     * items, only position 11 matches.
     */
    private boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) return;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Horizontal lists take the room to the right of the item; any other orientation value
            // takes it below.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A transparent colour draws nothing, but getItemOffsets still keeps the room, so the gap
        // stays as empty space.
        if (paint.getColor() == Color.TRANSPARENT) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // A strip from the child's right edge, size wide, over the child's height: a right
                // edge of 200 and a size of 8 fill x from 200 to 208.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}

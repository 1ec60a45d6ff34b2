/*
 * Draws a divider drawable after each RecyclerView child: below rows in vertical mode, or to the
 * right of columns in horizontal mode. It also reserves matching space through item offsets. With
 * includeLast false, the last adapter item gets neither a divider nor an offset. The one-argument
 * constructor takes the theme's list divider, stays in vertical mode and includes the last
 * divider.
 */
package com.calbedor.trscosmosdk.ui.adapter.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间分隔线
 */
public class VoteItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable divider = null;
    private boolean horizontal = false;
    private boolean includeLast = true;

    public VoteItemDecoration(Context context) {
        // Reads the theme's listDivider attribute; the TypedArray is recycled as soon as the
        // drawable has been taken.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public VoteItemDecoration(Context context, int dividerDrawableRes, boolean horizontal, boolean includeLast) {
        this.divider = ContextCompat.getDrawable(context, dividerDrawableRes);
        this.horizontal = horizontal;
        this.includeLast = includeLast;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (horizontal) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Dividers span the padded height of the list. Each starts at the child's right edge plus
        // its right margin and is as wide as the drawable.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (!includeLast && parent.getChildAdapterPosition(parent.getChildAt(i)) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Dividers span the padded width. Each starts at the child's bottom edge plus its bottom
        // margin, e.g. a child ending at y=200 with a 4 px margin and a 1 px drawable gets bounds
        // 204 to 205.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (!includeLast && parent.getChildAdapterPosition(parent.getChildAt(i)) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Here the last item is found with the state's item count, while the draw methods use the
        // adapter's count.
        if (!includeLast && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            // The base implementation gives the last item zero offsets, matching the divider
            // skipped in drawing.
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        if (horizontal) {
            // The space equals the drawable's intrinsic size, so the drawn divider fits exactly
            // into the gap the offsets open.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }
}

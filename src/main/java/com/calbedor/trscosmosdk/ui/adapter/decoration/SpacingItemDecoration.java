/*
 * Adds a fixed gap under every RecyclerView item, given in dp and converted once to pixels in the
 * constructor.
 */
package com.calbedor.trscosmosdk.ui.adapter.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 列表项底部间隔
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private Context context = null;
    private int spaceDp = 0;
    private int spacePx = 0;

    public SpacingItemDecoration(Context context, int spaceDp) {
        this.context = context;
        this.spaceDp = spaceDp;
        // Converts with the system display metrics, e.g. 8 dp becomes 16 px at density 2; the int
        // cast drops fractions.
        spacePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom offset is set, so the gap follows every item, including the last.
        outRect.bottom = spacePx;

        if (parent.getChildAdapterPosition(view) == 0) {
        }
    }
}

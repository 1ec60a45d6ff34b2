/*
 * GridView that measures itself tall enough for every row, so inside a scrolling parent it shows
 * all items and does not scroll itself.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollViewGridView extends GridView {

    public ScrollViewGridView(Context context) {
        super(context);
    }

    public ScrollViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two bits carry
     * the mode; with AT_MOST the grid takes the height of all its rows up to that limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使其在ScrollView中完整显示
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));    //执行重新测量
    }
}

/*
 * Image view whose height follows the width measure spec, so it lays out square as wide as it is
 * allowed to be.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the height use the same size and mode
        // as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

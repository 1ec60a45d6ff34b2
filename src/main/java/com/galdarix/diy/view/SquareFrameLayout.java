/*
 * FrameLayout that makes its height equal to its width and measures its children within that
 * square.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 强制让子view按照正方形显示
 */

public class SquareFrameLayout extends FrameLayout{

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 得到自身的宽、高信息
        int widthSize = getDefaultSize(0,widthMeasureSpec);
        int heightSize = getDefaultSize(0,heightMeasureSpec);
        //设置本身尺寸
        setMeasuredDimension(widthSize,heightSize);
        //重置自身的测量模式，宽、高都使用测得的宽度值，其中MeasureSpec.EXACTLY代表精确模式
        int newMeasuredSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Both specs are EXACTLY the measured width, so for a width of 300 the frame and its
        // children are measured in 300x300, replacing the height set above. An UNSPECIFIED width
        // yields 0 from getDefaultSize.
        super.onMeasure(newMeasuredSpec, newMeasuredSpec);
    }
}

/*
 * RecyclerView whose fling can be switched off and whose height can be capped, both set from XML
 * attributes. fling passes the velocities through or replaces them with zero, and onMeasure
 * rewrites the height spec before the normal measure.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.galdarix.diy.R;

/**
 * 可禁用惯性滑动、可限制最大高度的RecyclerView
 */
public class SuperRecyclerView extends RecyclerView {
    /**
     * From fling_enable; true when the attribute or attrs are absent.
     */
    private boolean flingEnabled = true;
    /**
     * Cap in pixels from max_height; 0, the default, means no cap.
     */
    private int maxHeight;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SuperRecyclerView);
            flingEnabled = a.getBoolean(R.styleable.SuperRecyclerView_fling_enable, true);
            maxHeight = a.getDimensionPixelSize(R.styleable.SuperRecyclerView_max_height, 0);
            a.recycle();
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With fling off, zero velocity is below the minimum fling velocity, so no fling starts
        // and false is returned.
        return flingEnabled ? super.fling(velocityX, velocityY) : super.fling(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxHeight 有效
        if (maxHeight > 0) {
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            // With maxHeight 300: EXACTLY 500 becomes EXACTLY 300, AT_MOST 500 becomes AT_MOST
            // 300, AT_MOST 200 stays, and UNSPECIFIED becomes AT_MOST 300.
            int hSize = MeasureSpec.getSize(heightMeasureSpec);
            //精确模式：不超过最大高度
            if (hMode == MeasureSpec.EXACTLY && hSize > maxHeight) hSize = maxHeight;
            //未指定模式：不超过最大高度
            if (hMode == MeasureSpec.UNSPECIFIED) { hSize = maxHeight; hMode = MeasureSpec.AT_MOST; }
            // Keeps the original mode for EXACTLY and AT_MOST and only caps the size. UNSPECIFIED
            // becomes AT_MOST maxHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(hMode == MeasureSpec.AT_MOST && hSize > maxHeight ? maxHeight : hSize, hMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

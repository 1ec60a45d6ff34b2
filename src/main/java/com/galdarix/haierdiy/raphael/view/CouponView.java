/*
 * Coupon layout that paints a dashed divider across its width at height positionY, with a circle
 * centred on each side edge at each end. Radius, vertical position and stroke width come from the
 * CouponView styleable attributes when an AttributeSet is given. The three paints are built once
 * in init and reused by every onDraw.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdarix.haierdiy.raphael.R;

//-----------------------------------------------------------------
//Canvas -> drawCircle & setLayerType (SOFTWARE=1, HARDWARE=2)
//-----------------------------------------------------------------

/**
 * 优惠券布局的自定义View
 * 自定义分割线View
 *
 */

public class CouponView extends LinearLayout {

    private float circleRadius = 13;    //分割线两端的圆半径
    private int startX = 0;
    /**
     * Distance in pixels from the top of the view to the divider; it is replaced by the positionY
     * attribute when attributes are supplied.
     */
    private int positionY = 122;
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint dashPaint;
    /**
     * Applies only to the circle outlines; when attributes are present, the default becomes 1
     * pixel instead of 5.
     */
    private int strokeWidth = 5;


    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CouponView,
                                                               defStyleAttr, defStyleRes);
            // getDimensionPixelSize converts dp or sp values to whole pixels.
            circleRadius = a.getDimensionPixelSize(R.styleable.CouponView_circleRadius, 13);
            positionY = a.getDimensionPixelSize(R.styleable.CouponView_positionY, 122);
            strokeWidth = a.getDimensionPixelSize(R.styleable.CouponView_strokeCircleWidth, 1);

            a.recycle();
        }

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(context.getResources().getColor(R.color.common_bg));
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(context.getResources().getColor(R.color.text_color_9));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(context.getResources().getColor(R.color.text_color_9));
        dashPaint.setStyle(Paint.Style.STROKE);
        // Draws 6 pixels of dash, then skips 6 pixels, repeating from phase 0.
        PathEffect effects = new DashPathEffect(new float[]{6, 6}, 0);
        dashPaint.setPathEffect(effects); //设置绘制的点划线样式
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Each circle is filled first and then stroked, so the outline stays visible over the disc
        // in the background colour. With the centres at x = 0 and x = getWidth(), only the inner
        // half of each circle lands inside the view.
        canvas.drawCircle(startX, positionY, circleRadius, fillPaint);
        canvas.drawCircle(getWidth(), positionY, circleRadius, fillPaint);
        canvas.drawCircle(startX, positionY, circleRadius, strokePaint);
        canvas.drawCircle(getWidth(), positionY, circleRadius, strokePaint);
        // The line stops one radius short of each edge, so it begins and ends at the inner edge of
        // the circles. For example, width 600 and radius 13 give a dash from x = 13 to x = 587.
        canvas.drawLine(circleRadius, (float) positionY, (float) (getWidth() - circleRadius), (float) positionY, dashPaint);
    }
}

/*
 * Clips its children to a rounded rectangle. Each corner can have its own radius, with a shared
 * fallback radius, and the rectangle is inset by per-side or shared padding. Attributes are read
 * once in the constructor. The clip path is rebuilt in onSizeChanged and applied around child
 * drawing in dispatchDraw. All radius and padding fields are saved to and restored from a Bundle,
 * so they survive a state restore. clipPath exists only after the first size change.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galdarix.haierdiy.raphael.R;

public class RoundFrameLayout extends FrameLayout {
    /**
     * Built in onSizeChanged and read in dispatchDraw; until the first layout it is null.
     */
    private Path clipPath;

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; each field is written and
     * read under the same key.
     */
    private static final String STATE_INSTANCE = "state_instance";
    private static final String STATE_RADIUS = "STATE_RADIUS";
    private static final String STATE_LTR = "STATE_LTR";
    private static final String STATE_RTR = "STATE_RTR";
    private static final String STATE_LBR = "STATE_LBR";
    private static final String STATE_RBR = "STATE_RBR";
    private static final String STATE_PADDING = "STATE_PADDING";
    private static final String STATE_LP = "STATE_LP";
    private static final String STATE_TP = "STATE_TP";
    private static final String STATE_RP = "STATE_RP";
    private static final String STATE_BP = "STATE_BP";

    /**
     * All values are in pixels. Corner radii of zero mean "use radius"; side paddings of zero mean
     * "use padding".
     */
    private int radius;
    private int leftTopRadius = 0;
    private int rightTopRadius = 0;
    private int leftBottomRadius = 0;
    private int rightBottomRadius = 0;
    private int padding = 0;
    private int leftPadding = 0;
    private int topPadding = 0;
    private int rightPadding = 0;
    private int bottomPadding = 0;

    public RoundFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same value is passed as both defStyleAttr and defStyleRes.
        readAttributes(attrs, defStyleAttr, defStyleAttr);
    }

    /**
     * Negative radii become 0, and radii above half the view's shorter side are capped, so
     * opposite corners cannot overlap.
     */
    private float clampRadius(float radius) {
        if (radius < 0) {
            return 0;
        }
        // The division is on ints before widening: for a 200x101 view, min is 101 and the cap is
        // 50, not 50.5.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2;
        return radius > maxRadius ? maxRadius : radius;
    }

    private Path createPath(float left, float top, float right, float bottom,
                            float leftTopRadius, float rightTopRadius, float leftBottomRadius, float rightBottomRadius) {

        // Each corner is clamped first, so the fallback check below sees the capped values.
        Path path = new Path();
        leftTopRadius = clampRadius(leftTopRadius);
        rightTopRadius = clampRadius(rightTopRadius);
        leftBottomRadius = clampRadius(leftBottomRadius);
        rightBottomRadius = clampRadius(rightBottomRadius);
        // The fallback applies only when every corner ends up at 0, including when all were
        // negative.
        if (leftTopRadius == 0 && rightTopRadius == 0 && leftBottomRadius == 0 && rightBottomRadius == 0) {
            // This fallback value is capped by clampRadius like the corner radii.
            rightTopRadius = leftTopRadius = rightBottomRadius = leftBottomRadius = clampRadius(radius);
        }
        float width = right - left;
        float height = bottom - top;

        // The outline starts on the right edge, below the top-right corner, and runs
        // counter-clockwise: top edge, left edge, bottom edge, right edge. Each corner is a
        // quadratic curve whose control point is the corner itself.
        path.moveTo(right, top + rightTopRadius);
        if (rightTopRadius > 0) {
            path.rQuadTo(0, -rightTopRadius, -rightTopRadius, -rightTopRadius);
        }
        // The straight runs leave room for both adjacent corners. For a 184x84 rectangle with
        // every radius 10, this moves by 20 - 184 = -164, and the left edge by 84 - 20 = 64.
        path.rLineTo(leftTopRadius + rightTopRadius - width, 0);
        if (leftTopRadius > 0) {
            path.rQuadTo(-leftTopRadius, 0, -leftTopRadius, leftTopRadius);
        }
        // Moves down the left side between the top-left and bottom-left curves.
        path.rLineTo(0, height - leftTopRadius - leftBottomRadius);
        if (leftBottomRadius > 0) {
            path.rQuadTo(0, leftBottomRadius, leftBottomRadius, leftBottomRadius);
        }
        path.rLineTo(width - leftBottomRadius - rightBottomRadius, 0);
        if (rightBottomRadius > 0) {
            path.rQuadTo(rightBottomRadius, 0, rightBottomRadius, -rightBottomRadius);
        }
        path.rLineTo(0, rightBottomRadius + rightTopRadius - height);
        // The last right-edge segment returns to the start point, so closing adds no visible line.
        path.close();
        return path;
    }


    /**
     * With no AttributeSet, nothing is read and every field keeps its default of 0, giving square
     * corners and no inset.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout, defStyleAttr, defStyleRes);
            radius = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_radius, 0);
            leftTopRadius = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_leftTopRadius, 0);
            rightTopRadius = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_rightTopRadius, 0);
            leftBottomRadius = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_leftBottomRadius, 0);
            rightBottomRadius = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_rightBottomRadius, 0);
            padding = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_padding, 0);
            leftPadding = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_leftPadding, 0);
            topPadding = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_topPadding, 0);
            rightPadding = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_rightPadding, 0);
            bottomPadding = ta.getDimensionPixelSize(
                    R.styleable.RoundFrameLayout_bottomPadding, 0);
            ta.recycle();
        }
    }

    /**
     * Draws the children inside the clip path. The save/restore pair keeps the clip from affecting
     * anything drawn after the children.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // On a hardware-accelerated canvas, the view is switched to a software layer before path
        // clipping is applied.
        if (canvas.isHardwareAccelerated()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        canvas.save();
        // The clip uses the path as built at the last size change; later changes to the radius or
        // padding fields only take effect after the next onSizeChanged.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState carries the fields. Any other state goes
        // straight to the superclass, and the fields stay unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            radius = bundle.getInt(STATE_RADIUS);
            leftTopRadius = bundle.getInt(STATE_LTR);
            rightTopRadius = bundle.getInt(STATE_RTR);
            leftBottomRadius = bundle.getInt(STATE_LBR);
            rightBottomRadius = bundle.getInt(STATE_RBR);
            padding = bundle.getInt(STATE_PADDING);
            leftPadding = bundle.getInt(STATE_LP);
            topPadding = bundle.getInt(STATE_TP);
            rightPadding = bundle.getInt(STATE_RP);
            bottomPadding = bundle.getInt(STATE_BP);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is nested under STATE_INSTANCE so it can be handed back intact on
        // restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_RADIUS, radius);
        bundle.putInt(STATE_LTR, leftTopRadius);
        bundle.putInt(STATE_RTR, rightTopRadius);
        bundle.putInt(STATE_LBR, leftBottomRadius);
        bundle.putInt(STATE_RBR, rightBottomRadius);
        bundle.putInt(STATE_PADDING, padding);
        bundle.putInt(STATE_LP, leftPadding);
        bundle.putInt(STATE_TP, topPadding);
        bundle.putInt(STATE_RP, rightPadding);
        bundle.putInt(STATE_BP, bottomPadding);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Writes padding into the side fields when all four are 0. After that they are non-zero,
        // so later size changes reuse the stored values.
        if (leftPadding == 0 && topPadding == 0 && rightPadding == 0 && bottomPadding == 0) {
            leftPadding = topPadding = rightPadding = bottomPadding = padding;
        }
        // The clip rectangle is the view's bounds inset by padding: with padding 8 on a 200x100
        // view, it runs from (8,8) to (192,92).
        clipPath = createPath(leftPadding, topPadding, w - rightPadding, h - bottomPadding,
                leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
    }
}

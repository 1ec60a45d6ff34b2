/*
 * Draws a row of equal horizontal line segments, one per item. The segment at currentItem is
 * painted in the selected color and the rest in the unselected color. The constructor loads
 * defaults for colors, sizes and centering from resources, and each setter changes one of them and
 * redraws. For wrap_content, the measured width is the segments plus the gaps plus padding, and
 * the height is the stroke width plus padding. currentItem and dataCount are kept across instance
 * state saving through SavedState.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.galdarix.diy.R;

/**
 * 描述:指示线
 */
public class LineIndicator extends View {

    private static final int NO_POSITION = -1;

    // ================  Properties ================
    protected int currentItem;
    /**
     * Number of segments to draw; 0 draws nothing.
     */
    protected int dataCount;
    private float lineWidth;
    private float gapWidth;
    /**
     * setStrokeWidth gives both paints one stroke width, which is why measureHeight reads only
     * selectedPaint.
     */
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean centered;
    private boolean layoutPending;
    private float lastX = -1;
    private int activePointerId = NO_POSITION;
    private int touchSlop;

    public LineIndicator(Context context) {
        this(context, null);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        // The two-argument constructor passes this theme attribute as the default style.
        this(context, attrs, R.attr.vpiLinePageIndicatorStyle);
    }

    public LineIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor the resource defaults are skipped, so lineWidth and gapWidth stay
        // 0.
        if (isInEditMode()) return;

        Resources resources = getResources();

        int defaultSelectedColor = resources.getColor(R.color.default_line_indicator_selected_color);
        int defaultUnselectedColor = resources.getColor(R.color.default_line_indicator_unselected_color);
        float defaultLineWidth = resources.getDimension(R.dimen.default_line_indicator_line_width);
        float defaultGapWidth = resources.getDimension(R.dimen.default_line_indicator_gap_width);
        float defaultStrokeWidth = resources.getDimension(R.dimen.default_line_indicator_stroke_width);
        boolean defaultCentered = resources.getBoolean(R.bool.default_line_indicator_centered);

        lineWidth = defaultLineWidth;
        gapWidth = defaultGapWidth;
        centered = defaultCentered;
        setStrokeWidth(defaultStrokeWidth);
        unselectedPaint.setColor(defaultUnselectedColor);
        selectedPaint.setColor(defaultSelectedColor);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int measureWidth(int measureSpec) {
        //声明返回的数值
        float result;

        //确定测量模式
        int specMode = MeasureSpec.getMode(measureSpec);
        //确定测量大小
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {   //  精确模式
            result = specSize;
        } else {    //  自定义模式
            // Example: 3 items, lineWidth 20, gap 5 and padding 4 on each side give 3*20 + 8 + 2*5
            // = 78.
            int count = getDataCount();
            result = count * lineWidth;//  指示线的宽度
            result += getPaddingLeft() + getPaddingRight();//  边框的宽度
            //  指示线间隙的宽度
            result += (count - 1) * gapWidth;
            // AT_MOST caps the content width at the parent's limit; UNSPECIFIED keeps the full
            // content width.
            if (specMode == MeasureSpec.AT_MOST) {
                //  取两者之中较小的那个值
                result = Math.min(result, specSize);
            }
        }

        // Rounded up so a fractional size is not cut short; for example, 77.2 becomes 78.
        return (int) Math.ceil(result);
    }

    private int measureHeight(int measureSpec) {
        float result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {

            // One stroke thick plus the vertical padding, since the lines are drawn along the
            // vertical center.
            result = selectedPaint.getStrokeWidth() + getPaddingTop() + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return (int) Math.ceil(result);
    }


    public boolean isCentered() {
        return centered;
    }

    public void redraw() {
        invalidate();
    }

    protected int getDataCount() {
        return dataCount;
    }

    public float getGapWidth() {
        return gapWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getSelectedColor() {
        return selectedPaint.getColor();
    }

    public float getStrokeWidth() {
        return selectedPaint.getStrokeWidth();
    }

    public int getUnselectedColor() {
        return unselectedPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int count = getDataCount();
        if (count == 0) {
            return;
        }

        if (currentItem >= count) {
            // An out-of-range selection is clamped to the last item. setCurrentItem invalidates,
            // so the lines are drawn on the next pass instead of now. A negative currentItem is
            // not clamped and leaves every line unselected.
            setCurrentItem(count - 1);
            return;
        }

        final float lineWidthAndGap = lineWidth + gapWidth;
        // Span of all segments together; the last segment has no trailing gap.
        final float indicatorWidth = (count * lineWidthAndGap) - gapWidth;

        final float paddingTop = getPaddingTop();
        final float paddingLeft = getPaddingLeft();
        final float paddingRight = getPaddingRight();

        // Middle of the area between the top and bottom padding; the stroke is centered on this
        // line.
        final float verticalCenter = paddingTop + (getHeight() - paddingTop - getPaddingBottom()) / 2;
        float offsetLeft = paddingLeft;
        if (centered) {
            // Example: content width 100 and indicatorWidth 70 (3 lines of 20 with gaps of 5)
            // shift the start by 15. That gives lines at 15–35, 40–60 and 65–85, each also offset
            // by the left padding.
            offsetLeft += ((getWidth() - paddingLeft - paddingRight) / 2.0f) - (indicatorWidth / 2.0f);
        }

        for (int i = 0; i < count; i++) {

            final float drawStart = (i * lineWidthAndGap) + offsetLeft;
            final float drawStop = drawStart + lineWidth;
            canvas.drawLine(drawStart, verticalCenter, drawStop, verticalCenter, i == currentItem
                    ? selectedPaint
                    : unselectedPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //  分别测量View的宽和高
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Restore the current indicator position for the PageIndicator.
     */
    static class SavedState extends BaseSavedState {
        /**
         * Written and read in the same order, currentItem before dataCount; the constructor from
         * Parcel and writeToParcel must change together.
         */
        int savedCurrentItem;
        int savedDataCount;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.savedCurrentItem = in.readInt();
            this.savedDataCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.savedCurrentItem);
            dest.writeInt(this.savedDataCount);
        }

        /**
         * Required by Parcelable so the framework can rebuild the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state to come from onSaveInstanceState below.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentItem = savedState.savedCurrentItem;
        this.dataCount = savedState.savedDataCount;
        // A layout is requested because the restored dataCount changes the wrap_content width.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedCurrentItem = this.currentItem;
        savedState.savedDataCount = this.dataCount;
        return savedState;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }


    public void setCount(int count) {
        // Requests a layout as well, because the count changes the wrap_content width.
        if (dataCount != count) {
            // An unchanged count does nothing, so no extra layout pass is requested.
            dataCount = count;
            requestLayout();
            invalidate();
        }
    }

    public void setCurrentItem(int item) {
        if (currentItem != item) {
            // Only a redraw is needed, since the selection does not affect the measured size.
            currentItem = item;
            invalidate();
        }
    }

    public void setGapWidth(float gapWidth) {
        // Only invalidates; a wrap_content width picks up the new gap on the next layout pass,
        // which this call does not request.
        this.gapWidth = gapWidth;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        // Only invalidates; a wrap_content width reflects the new line width on the next layout
        // pass, which this call does not request.
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        selectedPaint.setColor(selectedColor);
        invalidate();
    }

    public void setStrokeWidth(float lineHeight) {
        // The parameter is the line thickness and is applied to both paints; a wrap_content height
        // is not remeasured by this call.
        selectedPaint.setStrokeWidth(lineHeight);
        unselectedPaint.setStrokeWidth(lineHeight);
        invalidate();
    }


    public void setUnselectedColor(int unselectedColor) {
        unselectedPaint.setColor(unselectedColor);
        invalidate();
    }
}

/*
 * Wrapping ViewGroup that places visible children left to right and starts a new row when the next
 * child, margins included, would exceed the width inside the padding. The horizontal_space and
 * vertical_space XML attributes set the gap after each child and between rows. onMeasure measures
 * each visible child and, unless a dimension is exact, sizes the layout to its widest row and the
 * summed row heights. onLayout then repeats the row breaking on the measured sizes, stores the
 * rows and their heights in two parallel lists, and places each child at its margin offset. Each
 * visible child's params are cast to MarginLayoutParams, so a child added with any other params
 * throws ClassCastException.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.diy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:流式布局
 */

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every onLayout; rows.get(i) and rowHeights.get(i) describe the same row.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    // ================  KEYS in Style declaration XML file ================
    private float horizontalSpace;
    private float verticalSpace;

    // ================  Constructors ================
    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        //未设置时使用默认值0
        horizontalSpace = ta.getDimension(R.styleable.FlowLayout_horizontal_space, 0.0F);
        // getDimension returns pixels already converted from the XML units; an unset attribute
        // gives 0.
        verticalSpace = ta.getDimension(R.styleable.FlowLayout_vertical_space, 0.0F);
        ta.recycle();
    }

    // ================  Overrides Methods ================


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML children margin-aware params, so their layout_margin attributes survive the
        // casts in onMeasure and onLayout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params also get MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();

        // Row breaking here uses the laid-out width, which can differ from the spec width
        // onMeasure broke rows with.
        int width = getWidth();

        //当前行已占用的宽度
        int lineWidth = 0;
        //当前行最高的View的高度
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            //如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                //记录当前行的高度
                rowHeights.add(lineHeight);
                //记录当前行的views
                rows.add(lineViews);
                //重置行的宽高
                lineWidth = 0;
                // The child that did not fit opens the new row, so the row height starts from its
                // height plus margins.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //重置views
                lineViews = new ArrayList<>();
            }

            // The compound assignment adds the float gap and truncates back to int. Example: with
            // 300 pixels inside the padding, children 100, 100 and 120 wide (margins included) and
            // a gap of 10, lineWidth goes 0, 110, 220, and the third child wraps because 120 + 220
            // > 300. The gap after the new child is not part of the fit test.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin + horizontalSpace;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(child);
        }

        //处理最后一行
        //记录当前行的高度
        rowHeights.add(lineHeight);
        //记录当前行的views
        rows.add(lineViews);

        //设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = rows.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            // set the child's position
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped in row breaking above and also here, when they are
                // placed.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The child is placed inside its own margins; left then moves past its right
                // margin and the gap.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpace;
            }

            left = getPaddingLeft();
            // Rows stack by their tallest child plus the vertical gap, truncated to int by the
            // compound assignment.
            top += lineHeight + verticalSpace;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);


        // 当FlowLayout设置为wrap_content时
        int width = 0;//自身的宽
        int height = 0;//自身的高

        //每一行的宽高
        int lineWidth = 0;//用于暂时存放一行的宽度
        int lineHeight = 0;


        ViewGroup.MarginLayoutParams lp;
        int childWidth, childHeight;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // 单独处理最后一行
                if (i == childCount - 1) {
                    // A GONE last child still closes the final row; without this the last row's
                    // width and height would be left out.
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }

            //测量child
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // measureChild allows for this layout's padding but not for the child's margins, so
            // the margins are added here to get the space the child takes.
            lp = (MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //是否需要换行
            if (lineWidth + childWidth > sizeWidth - getPaddingRight() - getPaddingLeft()) {
                //比较每一行的宽度
                width = Math.max(width, lineWidth);
                // Only rows that are closed by a wrap get verticalSpace, so n rows add n-1 gaps.
                // Example: rows 40 and 50 high with a gap of 8 give 40 + 8 + 50 = 98.
                height += lineHeight + verticalSpace;
                //新行从当前child开始
                lineWidth = (int) (childWidth + horizontalSpace);
                lineHeight = childHeight;
            } else {
                //不需要换行
                //叠加width
                lineWidth += childWidth + horizontalSpace;
                // 获取最高的view的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 单独处理最后一行的长度
            if (i == childCount - 1) {
                // The row width recorded here includes the gap after its last child.
                width = Math.max(width, lineWidth);
                //叠加height
                height += lineHeight;
                System.out.println("child.getPaddingRight()" + child.getPaddingRight());
                System.out.println("lp.leftMargin" + lp.leftMargin);
            }

        }

        // EXACTLY keeps the spec size as given; AT_MOST and UNSPECIFIED use the content size plus
        // padding, which is not capped at the AT_MOST limit.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width + getPaddingLeft()
                        + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height + getPaddingTop()
                        + getPaddingBottom());

    }
}

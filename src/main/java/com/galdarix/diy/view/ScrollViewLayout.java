/*
 * Turns a horizontal scroll view into a swipe row that reveals a right-side panel. On the first
 * measure it sets the inner row's left child to the screen width and its right child to
 * rightWidth. After each release, settleRunnable checks scrollX every settleDelay ms until it
 * stops changing, and settle then snaps the row open or shut and tells the OnLayoutListener. The
 * single child must be a LinearLayout holding two ViewGroups.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.galdarix.diy.R;

public class ScrollViewLayout extends HorizontalScrollView {
    /**
     * Whether the row was last snapped open; settle and close keep it matched to the scroll
     * target.
     */
    private boolean opened = false;
    // 右侧宽度
    private int rightWidth = 122;
    // 初始化完毕
    private boolean initialized;
    // 左、右布局
    private ViewGroup leftView, rightView;
    // 内容布局
    private LinearLayout contentLayout;
    // 屏幕宽度
    private int screenWidth;
    // 上次滚动的位置
    private int lastScrollX;
    // 动作流程延迟（ms）
    private int settleDelay = 100;

    // 闭合检测
    private Runnable settleRunnable;
    // 布局监听器
    private OnLayoutListener layoutListener;

    public ScrollViewLayout(Context context) {
        this(context, null);
    }


    public ScrollViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        //获取屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width in pixels, used as the left child's width so the content fills the screen
        // and the right panel starts off-screen.
        screenWidth = outMetrics.widthPixels;

        // 检查close or open
        settleRunnable = new Runnable() {
            @Override
            public void run() {
                int scrollX = getScrollX();
                // No change since the last check means scrolling, a fling included, has stopped
                // and the row can snap; otherwise the position is stored and the check runs again
                // after settleDelay.
                int dx = lastScrollX - scrollX;
                if (dx == 0)
                    settle();
                else {
                    lastScrollX = scrollX;
                    postDelayed(this, settleDelay);
                }
            }
        };
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ScrollViewLayout, defStyleAttr, 0
        );
        // getIndexCount lists only attributes that are set, so without mRightWidth the loop does
        // nothing and rightWidth keeps its field value of 122 pixels.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ScrollViewLayout_mRightWidth) {
                //默认122dp宽度
                rightWidth = a.getDimensionPixelSize(attr, (int) TypedValue.
                        applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122f,
                                getResources().getDisplayMetrics()));
            }
        }
        a.recycle();
    }

    // 关闭或打开
    private void settle() {
        // Opens only a closed row scrolled at least half the panel: with rightWidth 200, scrollX
        // 120 opens. From an open row any release closes it, and onClose is called even if the row
        // was already closed.
        if (getScrollX() >= rightWidth / 2 && !opened) {
            if (layoutListener != null) layoutListener.onOpen(this);
            smoothScrollTo(rightWidth, 0);
            opened = true;
        } else {
            if (layoutListener != null) layoutListener.onClose(this);
            smoothScrollTo(0, 0);
            opened = false;
        }
    }

    // 关闭
    public void close() {
        // Unlike settle, this notifies no listener.
        if (opened) {
            smoothScrollTo(0, 0);
            opened = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every release starts a settle check, and the touch still reaches the scroll view.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
            postDelayed(settleRunnable, settleDelay);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 显示的设置一个布局的宽和高，以达到效果
         */
        if (!initialized) {
            //内容布局
            contentLayout = (LinearLayout) getChildAt(0);
            //内容布局/左右布局
            leftView = (ViewGroup) contentLayout.getChildAt(0);
            // The casts rely on that layout; another child type throws ClassCastException. The
            // widths are set on the first measure only.
            rightView = (ViewGroup) contentLayout.getChildAt(1);
            //指定右侧内容宽度，左侧内容宽度
            rightView.getLayoutParams().width = rightWidth;
            leftView.getLayoutParams().width = screenWidth;
            initialized = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 打开、关闭监听
    public interface OnLayoutListener {
        void onOpen(ScrollViewLayout container);

        void onClose(ScrollViewLayout container);
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        layoutListener = listener;
    }
}

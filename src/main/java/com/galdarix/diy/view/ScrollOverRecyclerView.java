/*
 * Calls a listener when the user keeps dragging toward the end of a linear list that has already
 * reached its end. The scroll listener set up in init and onTouchEvent both set atEnd; once it is
 * set, onTouchEvent records the finger's screen position and measures how far it moves further
 * toward the end. The listener fires once per gesture when that distance passes ten times the
 * system touch slop. Detection needs a LinearLayoutManager set through setLayoutManager.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滑动到末尾后继续拖动时回调的RecyclerView
 */
public class ScrollOverRecyclerView extends SuperRecyclerView {

    /**
     * True while a drag has shown the last item fully inside the list, or moves a list that can
     * scroll no further toward its end, which arms the overscroll check in onTouchEvent.
     */
    private boolean atEnd = false;
    /**
     * Ten times the platform touch slop, in pixels.
     */
    private int touchSlop;
    /**
     * Blocks a second callback within one gesture.
     */
    private boolean scrollOverFired = false;
    /**
     * Raw screen point where overscroll measuring began; (-1, -1) means none is recorded yet.
     */
    private PointF downPoint = new PointF();
    private OnScrollOverListener scrollOverListener;
    /**
     * Held only when the layout manager is a LinearLayoutManager, GridLayoutManager included; null
     * turns detection off.
     */
    private LinearLayoutManager layoutManager;

    public ScrollOverRecyclerView(Context context) {
        super(context);
        init();
    }

    public ScrollOverRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollOverRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            private boolean dragging;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only finger-driven scrolls count; settling after a fling or an idle list leaves
                // dragging false.
                dragging = newState == SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager == null) return;
                if (dragging) {
                    //先取得可见范围的最后一个位置
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    //是最后一项时得到这个View
                    if (lastItemPosition == layoutManager.getItemCount() - 1) {
                        // atEnd becomes true only when the last item's far edge lies inside the
                        // list; scrolls that do not show the last item leave atEnd unchanged.
                        View lastView = layoutManager.findViewByPosition(lastItemPosition);
                        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                            //最后一个View的底部没有超出RecyclerView的底部，表示已滑到末尾
                            atEnd = !(lastView.getBottom() > recyclerView.getHeight());
                        } else {
                            atEnd = !(lastView.getRight() > recyclerView.getWidth());
                        }
                    }
                }
            }
        });
        // 10倍的最小滑动距离
        touchSlop = 10 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Clears the armed state and the recorded origin, so the next armed move starts measuring from
     * its own point.
     */
    private void resetTouch() {
        atEnd = false;
        downPoint.set(-1.0f, -1.0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // A list already at its end, or too short to scroll, makes no scroll event to set atEnd.
            if (layoutManager != null && !(layoutManager.getOrientation() == LinearLayoutManager.VERTICAL
                    ? canScrollVertically(1) : canScrollHorizontally(1))) atEnd = true;
            if (this.atEnd) {
                //触摸点的屏幕坐标
                float x = e.getRawX(), y = e.getRawY();
                //初始化时记录触摸点
                if (downPoint.x < 0) downPoint.set(x, y);
                float d = 0; // *滑动距离
                if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                    // d is positive when the finger moves toward the list's start (up for
                    // vertical, left for horizontal), pushing past the end. With a touch slop of 8
                    // px the threshold is 80: from y 900 to y 810 gives d 90 and fires.
                    d = downPoint.y - y;
                } else {
                    d = downPoint.x - x;
                }
                // Fires at most once per gesture. scrollOverFired is cleared only on ACTION_UP or ACTION_CANCEL.
                if (d > ScrollOverRecyclerView.this.touchSlop && this.scrollOverListener != null && !this.scrollOverFired) {
                    scrollOverFired = true;
                    scrollOverListener.onScrollOver();
                    resetTouch();
                }
                // Moving back past the origin disarms, so measuring restarts from a fresh point
                // once atEnd is set again.
                if (d < 0) {
                    resetTouch();
                }
            } else {
                resetTouch();
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollOverFired = false;
            resetTouch();
        }

        // Every event is still passed on, so the list scrolls as usual.
        return super.onTouchEvent(e);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) layout;
        } else {
            // Any other layout manager disarms detection.
            layoutManager = null;
            atEnd = false;
        }
    }

    public void setOnScrollOverListener(OnScrollOverListener listener) {
        this.scrollOverListener = listener;
    }

    public interface OnScrollOverListener {
        void onScrollOver();
    }

}

// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A small pull-to-refresh / load-more layout. Its children fill it (the first one is the
 * scrolling content). Pulling down where the content cannot scroll up, past the indicator height,
 * starts a refresh; pulling up where it cannot scroll down starts a load-more. While either runs,
 * the content stays shifted and a line of text in the gap says what is happening, until
 * finishRefresh / finishLoadmore. autoRefresh / autoLoadmore start one from code (posted to the
 * main thread, as a pull would be).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Tracks one gesture or job in state. A vertical move past the touch slop, where the first
     * child cannot scroll that way and the matching listener is set, starts a pull. The children
     * then follow at half the finger's distance, and on release an offset of at least 60 dp starts
     * a refresh or load-more; otherwise everything snaps back to zero. autoRefresh and
     * autoLoadmore post the start to the main looper and check the state again when it runs, and
     * detaching drops any post still pending. dispatchDraw writes the status text centred in the
     * exposed gap.
     */
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    /** Shift of the children: above 0 shows the refresh gap on top, below 0 the load-more gap. */
    private float offset;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != REFRESHING && state != LOADING) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != REFRESHING && state != LOADING) {
                    startLoadmore();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        setOffset(indicatorHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        setOffset(-indicatorHeight);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void reset() {
        state = IDLE;
        setOffset(0);
    }

    /**
     * In this stub the children jump straight to the new shift with no animation, unlike
     * SmartRefreshLayout, which animates its header and footer into and out of place.
     */
    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    private boolean contentCanScroll(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }

    /** Starts a drag when the finger has moved far enough in a direction the content cannot scroll. */
    private boolean tryStartDrag(float y) {
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && refreshListener != null && !contentCanScroll(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && loadmoreListener != null && !contentCanScroll(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        dragging = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || tryStartDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || tryStartDrag(ev.getY())) {
                    float dy = (ev.getY() - downY) / 2;
                    setOffset(state == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == PULL_DOWN && offset >= indicatorHeight) {
                        startRefresh();
                    } else if (state == PULL_UP && -offset >= indicatorHeight) {
                        startLoadmore();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        String text;
        float y;
        if (offset > 0) {
            text = state == REFRESHING ? "Refreshing…" : offset >= indicatorHeight ? "Release to refresh" : "Pull down to refresh";
            y = getPaddingTop() + offset / 2;
        } else {
            text = state == LOADING ? "Loading…" : -offset >= indicatorHeight ? "Release to load more" : "Pull up to load more";
            y = getHeight() - getPaddingBottom() + offset / 2;
        }
        canvas.drawText(text, getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}

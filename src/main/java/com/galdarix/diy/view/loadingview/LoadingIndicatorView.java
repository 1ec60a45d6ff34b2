/*
 * Draws a LoadingDrawable inside the view's padding and runs it only while the view is visible and
 * attached. setIndicator swaps the drawable in, and onSizeChanged keeps its bounds on the padded
 * area. verifyDrawable lets the drawable's own redraw requests reach this view.
 */
package com.galdarix.diy.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a LoadingDrawable, animated while the view is shown.
 */
public class LoadingIndicatorView extends View {

    private LoadingDrawable indicator;

    public LoadingIndicatorView(Context context) {
        super(context);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(LoadingDrawable indicator) {
        // The old drawable is stopped and unhooked, so it no longer runs or redraws this view.
        if (this.indicator != null) {
            this.indicator.stop();
            this.indicator.setCallback(null);
        }
        this.indicator = indicator;
        indicator.setCallback(this);
        // Before the first layout the size is zero; onSizeChanged sets the real bounds later. The
        // argument must not be null.
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be this view or one of its ancestors.
        if (indicator != null) {
            if (visibility == VISIBLE) indicator.start();
            else indicator.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so the animation does not keep running while off screen.
        if (indicator != null) indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Without this match, redraw requests from the indicator would be ignored and it would not
        // animate on screen.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) indicator.draw(canvas);
    }
}

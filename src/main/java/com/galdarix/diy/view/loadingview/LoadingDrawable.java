/*
 * Base class for loading drawables driven by ValueAnimators. A subclass supplies createAnimators
 * and drawFrame. While building its animators, the subclass registers update listeners through
 * setAnimatorListener; these are kept in a map and attached only when the animators start. start
 * builds the animators once and starts them unless the first one has already started; stop ends
 * the started ones and removes their listeners. onBoundsChange copies the bounds into bounds,
 * which the size getters read, and draw passes the shared paint to drawFrame.
 */
package com.galdarix.diy.view.loadingview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 基于ValueAnimator的Loading动画Drawable基类
 */

public abstract class LoadingDrawable extends Drawable implements Animatable {
    /**
     * A shared zero-size rect used before any bounds arrive, so the size getters return 0 rather
     * than failing on null.
     */
    private static final Rect EMPTY_BOUNDS = new Rect();
    protected Rect bounds;
    private int alpha;
    private Paint paint;
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners;
    private ArrayList<ValueAnimator> animators;
    private boolean initialized;

    private void startAnimators() {
        for(int i = 0; i < this.animators.size(); ++i) {
            ValueAnimator animator = (ValueAnimator)this.animators.get(i);
            // An animator with no registered listener still starts, but its updates trigger no
            // redraw.
            ValueAnimator.AnimatorUpdateListener updateListener = (ValueAnimator.AnimatorUpdateListener)this.listeners.get(animator);
            if(updateListener != null) {
                animator.addUpdateListener(updateListener);
            }

            animator.start();
        }

    }

    private void stopAnimators() {
        if(this.animators != null) {
            for (ValueAnimator animator : this.animators) {
                if(animator != null && animator.isStarted()) {
                    // Removing the listeners here matters because startAnimators adds them again
                    // from the map; a stop and start cycle therefore leaves one listener per
                    // animator, not two.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }

    }

    private void initAnimators() {
        if(!this.initialized) {
            // createAnimators runs only on the first start, and later starts reuse its list. Any
            // value it derives from the bounds reflects the bounds at that moment.
            this.animators = this.createAnimators();
            this.initialized = true;
        }

    }

    public LoadingDrawable() {
        this.bounds = EMPTY_BOUNDS;
        this.listeners = new HashMap<>();
        this.alpha = 255;
        this.paint = new Paint();
        // -1 is 0xFFFFFFFF, opaque white, which is used until setColor changes it.
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public void setBoundsValues(int left, int top, int right, int bottom) {
        // Builds a new Rect each time so the shared EMPTY_BOUNDS, and any rect passed in, is never
        // modified through bounds.
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void setAnimatorListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        this.listeners.put(animator, listener);
    }

    public abstract void drawFrame(Canvas canvas, Paint paint);

    public void applyBounds(Rect bounds) {
        this.setBoundsValues(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public int getColor() {
        return this.paint.getColor();
    }

    public void refresh() {
        this.invalidateSelf();
    }

    public Rect getBoundsRect() {
        return this.bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawFrame(canvas, this.paint);
    }

    public int getWidth() {
        return this.bounds.width();
    }

    public int getHeight() {
        return this.bounds.height();
    }

    public int getCenterX() {
        return this.bounds.centerX();
    }

    public int getCenterY() {
        return this.bounds.centerY();
    }

    public float getExactCenterX() {
        return this.bounds.exactCenterX();
    }

    public float getExactCenterY() {
        return this.bounds.exactCenterY();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.applyBounds(bounds);
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(int i) {
        this.alpha = i;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    @Override
    public void start() {
        this.initAnimators();
        // Because of the started check, a second start while the animators run neither restarts
        // them nor adds duplicate listeners.
        if(this.animators != null && !this.isAnyStarted()) {
            this.startAnimators();
            // Invalidating here requests the first frame at once instead of waiting for an
            // animator update.
            this.invalidateSelf();
        }

    }

    @Override
    public void stop() {
        this.stopAnimators();
    }

    // 只检查第一个动画的状态
    @Override
    public boolean isRunning() {
        // Before the first start no animators exist, so the drawable reports that it is not
        // running.
        if(animators == null) {
            return false;
        }
        Iterator<ValueAnimator> iterator = animators.iterator();
        // An empty animator list also reports that it is not running.
        return iterator.hasNext() ? iterator.next().isRunning() : false;
    }

    // 只检查第一个动画的状态
    private boolean isAnyStarted() {
        Iterator<ValueAnimator> iterator = animators.iterator();
        return iterator.hasNext() ? iterator.next().isStarted() : false;
    }
}

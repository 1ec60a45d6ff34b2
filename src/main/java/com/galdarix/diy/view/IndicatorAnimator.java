/*
 * Draws three dots that bounce upward one after another and fade as they rise. createAnimators
 * builds one repeating animator per dot, staggered by startDelays. Each animator's update listener
 * writes that dot's y position into dotOffsets and invalidates the drawable. drawFrame reads those
 * offsets to place and tint each dot. radius and centerY are derived lazily from the bounds in
 * both methods, because the bounds may still be empty when either runs first.
 */
package com.galdarix.diy.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;

import com.galdarix.diy.view.loadingview.LoadingDrawable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 三个圆点依次上下跳动并随高度改变透明度的加载动画。
 */

public class IndicatorAnimator extends LoadingDrawable {
    private float radius, centerY;
    private float[] dotOffsets = new float[3];
    /**
     * Start delays in milliseconds, one per dot, so the dots move in turn.
     */
    private int[] startDelays = new int[]{100, 300, 500};
    private float dotSpacing = 6;

    public IndicatorAnimator() {
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        if (this.radius < 1.0F) {
            // Three diameters plus two gaps fill the width, so width = 6r + 2*dotSpacing. Example:
            // width 60 gives r = (60 - 12) / 6 = 8. With empty bounds the result is below 1, so
            // the radius is computed again on the next call.
            this.radius = (this.getWidth() - this.dotSpacing * 2.0F) / 6.0F;
            this.centerY = (float)(this.getHeight() / 2);
        }

        for (int i = 0; i < 3; ++i) {
            final int index = i;
            // Each dot goes from mid-height up by one diameter and back. Example: height 40 and r
            // 8 give 20, then 4, then 20.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{(float)(this.getHeight() / 2), (float)(this.getHeight() / 2) - this.radius * 2.0F, (float)(this.getHeight() / 2)});
            animator.setDuration(1000L);
            animator.setRepeatCount(-1);
            animator.setStartDelay((long)this.startDelays[i]);
            animator.setInterpolator(new AccelerateInterpolator());
            // The listener is only registered with the base class, which attaches it when the
            // animators start.
            this.setAnimatorListener(animator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    dotOffsets[index] = (float) animation.getAnimatedValue();
                    refresh();
                }
            });
            animators.add(animator);
        }

        return animators;
    }

    @Override
    public void drawFrame(Canvas canvas, Paint paint) {
        if (this.radius < 1.0F) {
            this.radius = (this.getWidth() - this.dotSpacing * 2.0F) / 6.0F;
            this.centerY = (float)(this.getHeight() / 2);
        }

        // startX is the first dot's centre: the horizontal centre minus one diameter and one gap.
        // Example: width 60, r 8 and gap 6 give 30 - 22 = 8, so the dots sit at 8, 30 and 52.
        float startX = (float)(this.getWidth() / 2) - (this.radius * 2.0F + this.dotSpacing);
        float verticalRange = this.radius * 2.0F;

        for(int i = 0; i < 3; ++i) {
            canvas.save();
            canvas.translate(startX + this.radius * 2.0F * (float)i + this.dotSpacing * (float)i, this.dotOffsets[i]);
            // Alpha falls linearly from 255 at centerY to 0 one diameter higher. Example: centerY
            // 20, range 16 and offset 12 give (1 - 0.5) * 255 = 127.
            paint.setAlpha((int)((1.0F - (this.centerY - this.dotOffsets[i]) / verticalRange) * 255.0F));
            canvas.drawCircle(0.0F, 0.0F, this.radius, paint);
            canvas.restore();
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Puts every dot back at mid-height so the stopped drawable shows a level row.
        Arrays.fill(this.dotOffsets, (float)(this.getHeight() / 2));
        this.refresh();
    }
}

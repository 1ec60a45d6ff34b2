/*
 * Horizontal progress bar that keeps its progress and max at 100 times the caller's scale, so that
 * setProgressAnimate can animate between values in finer steps. On versions before Lollipop it
 * also tints its drawables with the accent color.
 */
package com.calbedor.trscosmosdk.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.calbedor.trscosmosdk.R;

/**
 *  水平进度条
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context) {
        super(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructors apply the tint; a bar created with the one-argument
        // constructor keeps the default colors.
        applyTint(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint(context);
    }

    @SuppressWarnings("deprecation")
    private void applyTint(Context context){
        // On Lollipop and later this method changes nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            int tintColor = ContextCompat.getColor(context, R.color.colorAccentBBS);
            getIndeterminateDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            getProgressDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public synchronized void setMax(int max) {
        // The max is scaled by 100 to match setProgressAnimate; for example, setMax(100) stores
        // 10000.
        super.setMax(100 * max);
    }

    /**
     *  以动画方式从当前进度过渡到新进度（内部按 100 倍精度）
     */
    public void setProgressAnimate(int progress){
        // Animates the internal progress from its current value to 100 times the argument through
        // setProgress; for example, from 2000 (shown as 20) to 5000 (shown as 50) over 500 ms,
        // slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), 100 * progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}

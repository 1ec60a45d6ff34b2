/*
 * Loading indicator made of three dots in a horizontal row. One dot at a time is white and the
 * rest are gray, and the white dot moves one place to the right every 200 ms, wrapping back to the
 * first. A self-reposting Handler drives the animation, carrying the next dot's index in the
 * message's what field. Attaching the view to a window restarts the cycle from the first dot, and
 * detaching removes pending messages so the cycle stops.
 */
package com.galdarix.diy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdarix.diy.R;

/**
 * 动画跳动点
 */
@SuppressLint("NewApi")
public class WaitingBar extends LinearLayout {

    private Context context;
    private static final int DOT_COUNT = 3;
    private ImageView currentDot;
    private DotHandler dotHandler;

    public WaitingBar(Context context) {
        this(context, null);
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDots();
    }

    private void initDots() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 6-unit gap is in raw pixels and not in dp.
        params.setMargins(6, 0, 6, 0);
        ImageView imageView;
        for (int i = 0; i < DOT_COUNT; i++) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.dot_rec_3dp_white);
            } else {
                imageView.setBackgroundResource(R.drawable.dot_rec_3dp_gray);
            }
            addView(imageView);
        }
        currentDot = (ImageView) getChildAt(0);
        // The no-argument Handler constructor binds to the looper of the thread that builds the
        // view.
        dotHandler = new DotHandler();
        // The cycle already starts at construction, before the view is attached.
        dotHandler.sendEmptyMessage(0);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a single chain of messages. Otherwise the construction-time chain
        // and this new one would both advance the dots.
        dotHandler.removeCallbacksAndMessages(null);
        dotHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        dotHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    class DotHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The index goes 0 → 1 → 2 → 0; after lighting dot 2, index becomes 3, which equals
            // DOT_COUNT and resets to 0.
            int index = msg.what;
            if (currentDot != null) {
                currentDot.setBackgroundResource(R.drawable.dot_rec_3dp_gray);
            }
            ImageView dot = (ImageView) getChildAt(index);
            dot.setBackgroundResource(R.drawable.dot_rec_3dp_white);
            currentDot = dot;
            index++;
            if (index == DOT_COUNT) {
                index = 0;
            }
            // 200 ms per step, so one full pass over the three dots takes 600 ms.
            sendEmptyMessageDelayed(index, 200);
        }
    }

}

/*
 * Lets the user drag its first child to the right and decides on release whether the drag closes
 * the panel. onInterceptTouchEvent takes the gesture from the children once a mainly horizontal
 * rightward drag passes the touch slop. onTouchEvent then moves the child by setting its
 * translation and measures speed with a VelocityTracker. On release or cancel the child animates
 * off or back, and notifyFinish tells the listener which.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout that can be swiped away to the right (for a panel that slides in from the right edge).
 * Its content follows a horizontal drag; on release it either slides back or, past a third of its
 * width or after a fast fling, the listener hears {@code onScrollFinish(true)} so the owner can
 * close. A drag that goes back is reported as {@code onScrollFinish(false)}.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface ScrollFinishListener {
        void onScrollFinish(boolean finish);
    }

    private final int touchSlop;
    /**
     * Eight times the platform's minimum fling speed, in pixels per second, so only a quick flick
     * closes on speed alone.
     */
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ScrollFinishListener scrollFinishListener;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setScrollFinishListener(ScrollFinishListener listener) {
        this.scrollFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, which the content's translation does not shift.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 8, dx 30 and dy 10 passes (30 > 20) and the gesture is taken from
                // the children; dx 30 and dy 20 does not (30 < 40).
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // only a rightward, mainly horizontal drag is taken from the children
                if (dx > touchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily and recycled on every up or cancel, so each gesture measures only its
        // own movement.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Claiming the down lets this layout receive the rest of a gesture that no child
                // took.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at zero, so a drag left of the start point leaves the content at rest
                // instead of moving it left. Once dragging is set, it stays set until the gesture
                // ends.
                float dx = Math.max(0, event.getRawX() - downX);
                dragging = dragging || dx > touchSlop;
                if (dragging && content != null) {
                    content.setTranslationX(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && content != null) {
                    // With a width of 900, a translation of 350 passes 300 and closes. A
                    // translation of 200 closes only with a rightward speed above
                    // minFlingVelocity.
                    boolean finish = content.getTranslationX() > getWidth() / 3f || velocity > minFlingVelocity;
                    if (finish) {
                        content.animate().translationX(getWidth()).setDuration(150)
                                .withEndAction(() -> {
                                    // The content is put back at rest before the listener hears
                                    // true, so a panel the owner keeps open shows unmoved.
                                    content.setTranslationX(0);
                                    notifyFinish(true);
                                }).start();
                    } else {
                        content.animate().translationX(0).setDuration(150).start();
                        // Heard at once, while the slide back is still running.
                        notifyFinish(false);
                    }
                }
                // Reset so the next gesture must pass the slop again before the content moves.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyFinish(boolean finish) {
        if (scrollFinishListener != null) {
            scrollFinishListener.onScrollFinish(finish);
        }
    }
}

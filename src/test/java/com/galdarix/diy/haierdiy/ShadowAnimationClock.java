package com.galdarix.diy.haierdiy;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Lets time pass for animations, as on a device: each read of the animation clock moves
 * Robolectric's paused clock on by one frame. Without it, a scroll that re-posts itself until its
 * Scroller is done (the pull-to-refresh header) never ends.
 */
@Implements(AnimationUtils.class)
public class ShadowAnimationClock {

    @Implementation
    protected static long currentAnimationTimeMillis() {
        long now = SystemClock.uptimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        return now;
    }
}

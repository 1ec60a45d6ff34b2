/*
 * Answers, for each bus item, whether its BusEvent names the given activity's class; an item that
 * is not a BusEvent fails the cast with a ClassCastException.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Check the event target activity class to ensure it is the same as this activity.
 * @see BusEvent
 */
final class ActivityClassFilter implements Func1 {

    private final CouponActivity activity;

    private ActivityClassFilter(CouponActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(CouponActivity activity) {
        return new ActivityClassFilter(activity);
    }

    @Override
    public Object call(Object o) {
        BusEvent event = (BusEvent) o;
        // Uses the runtime class, so a subclass of CouponActivity would be checked under its own
        // class.
        return event.isTarget(activity.getClass());
    }
}

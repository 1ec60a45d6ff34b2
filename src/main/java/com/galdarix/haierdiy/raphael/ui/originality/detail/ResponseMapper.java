package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Untyped Func1 for bus events that tells whether the event is aimed at the activity's class. An
 * input that is not a BusEvent throws ClassCastException.
 */
final class ResponseMapper implements Func1 {
    private final DetailOriginalityActivity activity;

    private ResponseMapper(DetailOriginalityActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(DetailOriginalityActivity activity) {
        return new ResponseMapper(activity);
    }

    public Object call(Object arg0) {
        return ((BusEvent) arg0).isTarget(activity.getClass());
    }
}

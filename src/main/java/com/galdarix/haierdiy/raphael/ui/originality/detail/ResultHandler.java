package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

/**
 * Untyped Action1 that passes bus events to the activity's onBusEvent. The cast fails if the stream
 * emits anything but BusEvent.
 */
final class ResultHandler implements Action1 {
    private final DetailOriginalityActivity activity;

    private ResultHandler(DetailOriginalityActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DetailOriginalityActivity activity) {
        return new ResultHandler(activity);
    }

    public void call(Object arg0) {
        activity.onBusEvent((BusEvent) arg0);
    }
}

/*
 * Function that returns, for each BusEvent, what isTarget reports for the activity's runtime
 * class, boxed as a Boolean. Any other item fails the cast.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class ResultMapFunc implements Func1 {
    private final PublishOriginalityActivity act;

    private ResultMapFunc(PublishOriginalityActivity activity) {
        act = activity;
    }

    public static Func1 create(PublishOriginalityActivity activity) {
        return new ResultMapFunc(activity);
    }

    @Override
    public Object call(Object event) {
        return ((BusEvent) event).isTarget(act.getClass());
    }
}

/*
 * Event-bus consumer that casts each item to BusEvent and passes it to the activity's onBusEvent.
 * An item of any other type throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class ResultAction implements Action1 {
    private final PublishOriginalityActivity act;

    private ResultAction(PublishOriginalityActivity activity) {
        act = activity;
    }

    public static Action1 create(PublishOriginalityActivity activity) {
        return new ResultAction(activity);
    }

    @Override
    public void call(Object event) {
        act.onBusEvent((BusEvent) event);
    }
}

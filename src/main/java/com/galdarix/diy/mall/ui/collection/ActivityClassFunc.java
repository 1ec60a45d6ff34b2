/*
 * Filter function for bus events: call casts each event to BusEvent and returns whether it matches
 * the class of the held CollectionActivity, so only events meant for that screen pass.
 */
package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class ActivityClassFunc implements Func1 {
    private final CollectionActivity activity;

    private ActivityClassFunc(CollectionActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(CollectionActivity activity) {
        return new ActivityClassFunc(activity);
    }

    @Override
    public Object call(Object event) {
        return ((BusEvent) event).matches(this.activity.getClass());
    }
}

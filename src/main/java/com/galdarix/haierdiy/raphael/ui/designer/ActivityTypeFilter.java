/*
 * Predicate over bus events that answers whether an event names DesignerActivity's runtime class
 * as its target.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class ActivityTypeFilter implements Func1 {
    private final DesignerActivity activity;

    private ActivityTypeFilter(DesignerActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(DesignerActivity activity) {
        return new ActivityTypeFilter(activity);
    }

    @Override
    public Object call(Object event) {
        // Returns a boxed Boolean as Object, since the raw Func1 type is used.
        return ((BusEvent)event).isTarget(this.activity.getClass());
    }
}

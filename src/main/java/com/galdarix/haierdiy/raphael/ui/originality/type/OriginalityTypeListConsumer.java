/*
 * Hands each list emitted by a stream to the activity's static showCategories, using the activity
 * captured by create. The cast to a raw List leaves element types unchecked.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import java.util.List;

import rx.functions.Action1;

final class OriginalityTypeListConsumer implements Action1 {
    private final OriginalityTypeActivity activity;

    private OriginalityTypeListConsumer(OriginalityTypeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OriginalityTypeActivity activity) {
        return new OriginalityTypeListConsumer(activity);
    }

    @Override
    public void call(Object list) {
        OriginalityTypeActivity.showCategories(activity, (List) list);
    }
}

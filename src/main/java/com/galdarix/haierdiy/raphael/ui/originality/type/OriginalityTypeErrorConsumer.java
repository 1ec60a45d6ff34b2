/*
 * Passes each stream error to the activity's static handleError with the activity captured at
 * creation, so a subscribe call can report its failures on that screen.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import rx.functions.Action1;

final class OriginalityTypeErrorConsumer implements Action1 {
    private final OriginalityTypeActivity activity;

    private OriginalityTypeErrorConsumer(OriginalityTypeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OriginalityTypeActivity activity) {
        return new OriginalityTypeErrorConsumer(activity);
    }

    @Override
    public void call(Object error) {
        OriginalityTypeActivity.handleError(activity, (Throwable) error);
    }
}

/*
 * Forwards a failure from the delete request to the detail screen: call casts the emitted object
 * to Throwable and hands it to showError, which posts it onto the UI thread.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final DirectMessageDetailActivity activity;

    private ErrorAction(DirectMessageDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DirectMessageDetailActivity activity) {
        return new ErrorAction(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object throwable) {
        activity.showError((Throwable) throwable);
    }
}

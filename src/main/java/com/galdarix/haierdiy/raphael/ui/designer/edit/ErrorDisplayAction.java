/*
 * Rx error callback for the avatar upload in EditDesignerActivity; it forwards the throwable to
 * onUploadError, which posts the message to the UI thread through showError.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import rx.functions.Action1;

final class ErrorDisplayAction implements Action1<Throwable> {
    private final EditDesignerActivity activity;

    private ErrorDisplayAction(EditDesignerActivity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> create(EditDesignerActivity activity) {
        return new ErrorDisplayAction(activity);
    }

    @Override
    public void call(Throwable throwable) {
        EditDesignerActivity.onUploadError(activity, throwable);
    }
}

/*
 * Raw Action1 used as the save request's error callback; it casts the value to Throwable and
 * passes it to onSaveError, which shows the message on the UI thread.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import rx.functions.Action1;

final class SaveErrorAction implements Action1 {
    private final EditDesignerActivity activity;

    private SaveErrorAction(EditDesignerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(EditDesignerActivity activity) {
        return new SaveErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        EditDesignerActivity.onSaveError(activity, (Throwable) o);
    }
}

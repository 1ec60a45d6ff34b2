/*
 * Raw Action1 for a successful save: it casts the emitted value to String, so a value of any other
 * type throws ClassCastException, then lets onSaveSuccess finish the activity.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import rx.functions.Action1;

final class SaveSuccessAction implements Action1 {
    private final EditDesignerActivity activity;

    private SaveSuccessAction(EditDesignerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(EditDesignerActivity activity) {
        return new SaveSuccessAction(activity);
    }

    @Override
    public void call(Object o) {
        EditDesignerActivity.onSaveSuccess(activity, (String) o);
    }
}

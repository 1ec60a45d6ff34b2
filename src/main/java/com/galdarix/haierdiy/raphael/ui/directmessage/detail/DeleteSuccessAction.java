/*
 * Forwards a successful delete to the detail screen: call casts the emitted item to String and
 * passes it to onDeleteSuccess, which toasts, sets RESULT_OK and finishes.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import rx.functions.Action1;

final class DeleteSuccessAction implements Action1 {
    private final DirectMessageDetailActivity activity;

    private DeleteSuccessAction(DirectMessageDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DirectMessageDetailActivity activity) {
        return new DeleteSuccessAction(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object o) {
        activity.onDeleteSuccess((String) o);
    }
}

/*
 * Error callback for the child-comment request. It casts the emitted value to Throwable and passes
 * it, with the held presenter, to onChildCommentError, which sends it to the view's handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class ChildCommentErrorHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private ChildCommentErrorHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new ChildCommentErrorHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onChildCommentError(presenter, (Throwable) arg0);
    }
}

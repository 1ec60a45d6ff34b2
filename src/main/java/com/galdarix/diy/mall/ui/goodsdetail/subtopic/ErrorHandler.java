/*
 * Rx Action1 holding one SubTopicPresenter; it casts each received value to Throwable and forwards
 * it to onSubmitError, a different presenter entry point from the one ErrorAction uses.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {

    private final SubTopicPresenter presenter;

    private ErrorHandler(SubTopicPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SubTopicPresenter presenter) {
        return new ErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        SubTopicPresenter.onSubmitError(this.presenter, (Throwable)o);
    }
}

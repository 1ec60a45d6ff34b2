/*
 * Rx Action1 bound to one SubTopicPresenter; each value it receives is cast to Throwable and
 * handed to the presenter's onLoadError.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final SubTopicPresenter presenter;

    private ErrorAction(SubTopicPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SubTopicPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        SubTopicPresenter.onLoadError(this.presenter, (Throwable)o);
    }
}

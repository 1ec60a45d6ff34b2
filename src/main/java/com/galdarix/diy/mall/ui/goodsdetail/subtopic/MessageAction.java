/*
 * Rx Action1 bound to one SubTopicPresenter; each received value is cast to String and passed to
 * onTopicSubmitted, so a value that is not a String throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import rx.functions.Action1;

final class MessageAction implements Action1 {

    private final SubTopicPresenter presenter;

    private MessageAction(SubTopicPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SubTopicPresenter presenter) {
        return new MessageAction(presenter);
    }

    @Override
    public void call(Object o) {
        SubTopicPresenter.onTopicSubmitted(this.presenter, (String)o);
    }
}

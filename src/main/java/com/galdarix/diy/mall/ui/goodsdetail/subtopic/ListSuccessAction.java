/*
 * Wraps a SubTopicPresenter as an Rx Action1, so each emitted List goes to the presenter's
 * showTopics; an item that is not a List fails the cast with ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import java.util.List;

import rx.functions.Action1;

final class ListSuccessAction implements Action1 {

    private final SubTopicPresenter presenter;

    private ListSuccessAction(SubTopicPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SubTopicPresenter presenter) {
        return new ListSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        SubTopicPresenter.showTopics(this.presenter, (List)o);
    }
}

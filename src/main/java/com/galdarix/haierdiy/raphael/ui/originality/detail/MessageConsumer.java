/*
 * Adapts an RxJava Action1 so each emitted item is cast to String and handed, with the bound
 * presenter, to DetailOriginalityPresenter.onCommentPosted; an item that is not a String fails the
 * cast.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class MessageConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private MessageConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new MessageConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onCommentPosted(presenter, (String) o);
    }
}

/*
 * Turns a presenter into an RxJava Action1 whose call casts the emitted item to JsonPathReader and
 * passes it with the presenter to DetailOriginalityPresenter.onCommentListLoaded; an item that is
 * not a JsonPathReader throws ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class ResultConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private ResultConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new ResultConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onCommentListLoaded(presenter, (JsonPathReader) o);
    }
}

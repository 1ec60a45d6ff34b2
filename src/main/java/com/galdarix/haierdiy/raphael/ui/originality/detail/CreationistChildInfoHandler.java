/*
 * Success callback for the child-comment request. It casts the emitted value to JsonPathReader, so
 * any other type throws ClassCastException, and passes it to onChildCommentLoaded, which shows it
 * on the view.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class CreationistChildInfoHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private CreationistChildInfoHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new CreationistChildInfoHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onChildCommentLoaded(presenter, (JsonPathReader) arg0);
    }
}

package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

/**
 * Forwards each emitted item to the view's comment list; the item must be a
 * JsonPathReader or the cast throws ClassCastException.
 */
final class OnResultAction implements Action1 {

    private final WorkDetailPresenter presenter;

    private OnResultAction(WorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WorkDetailPresenter presenter) {
        return new OnResultAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.containerView.showWorkCommentInfo((JsonPathReader) object, false);
    }
}

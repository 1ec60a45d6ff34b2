/*
 * Adapts an RxJava Action1 so each emitted item is cast to Throwable and passed, with the
 * presenter given to create, to DetailOriginalityPresenter.onError; an item of another type fails
 * the cast.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private ErrorConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onError(presenter, (Throwable) o);
    }
}

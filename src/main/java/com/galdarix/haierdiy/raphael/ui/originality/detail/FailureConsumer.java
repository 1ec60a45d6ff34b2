/*
 * Wraps a presenter in an RxJava Action1 whose call casts the emitted item to Throwable and
 * forwards both to DetailOriginalityPresenter.onFailure; an item of any other type throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class FailureConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private FailureConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new FailureConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onFailure(presenter, (Throwable) o);
    }
}

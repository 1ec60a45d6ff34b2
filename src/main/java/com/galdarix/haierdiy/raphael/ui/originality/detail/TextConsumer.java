/*
 * Wraps a presenter in an RxJava Action1 whose call casts the emitted item to String and passes
 * both to DetailOriginalityPresenter.onCollected; an item that is not a String throws
 * ClassCastException.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class TextConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private TextConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new TextConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onCollected(presenter, (String) o);
    }
}

/*
 * Adapts an RxJava Action1 so each emitted item is cast to Throwable and handed, with the bound
 * presenter, to DetailOriginalityPresenter.onException; an item that is not a Throwable fails the
 * cast before the presenter is reached.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private ThrowableConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new ThrowableConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onException(presenter, (Throwable) o);
    }
}

/*
 * Adapts an RxJava Action1 so each emitted item is cast to String and forwarded, with the
 * presenter given to create, to DetailOriginalityPresenter.onCollectionDeleted; an item of any
 * other type fails the cast.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class StringConsumer implements Action1 {

    private final DetailOriginalityPresenter presenter;

    private StringConsumer(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new StringConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        DetailOriginalityPresenter.onCollectionDeleted(presenter, (String) o);
    }
}

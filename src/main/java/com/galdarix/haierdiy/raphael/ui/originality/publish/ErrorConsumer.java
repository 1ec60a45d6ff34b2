/*
 * Forwards each error from an RxJava stream to the presenter's static handleError, passing the
 * presenter captured by create; a value that is not a Throwable fails the cast.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private final PublishOriginalityPresenter presenter;

    private ErrorConsumer(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PublishOriginalityPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void call(Object error) {
        PublishOriginalityPresenter.handleError(this.presenter, (Throwable) error);
    }
}

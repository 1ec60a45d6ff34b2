/*
 * Sends a stream's error to the presenter's static handleErrorResult using the presenter captured
 * by create. A value that is not a Throwable fails the cast in call.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {
    private final PublishOriginalityPresenter presenter;

    private ErrorHandler(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PublishOriginalityPresenter presenter) {
        return new ErrorHandler(presenter);
    }

    @Override
    public void call(Object error) {
        PublishOriginalityPresenter.handleErrorResult(this.presenter, (Throwable) error);
    }
}

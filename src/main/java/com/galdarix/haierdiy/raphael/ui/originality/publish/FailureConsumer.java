/*
 * Routes a stream's error to the presenter's static handleFailure with the presenter captured at
 * creation. It is a separate entry point from the other error consumers in this package.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action1;

final class FailureConsumer implements Action1 {
    private final PublishOriginalityPresenter presenter;

    private FailureConsumer(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PublishOriginalityPresenter presenter) {
        return new FailureConsumer(presenter);
    }

    @Override
    public void call(Object error) {
        PublishOriginalityPresenter.handleFailure(this.presenter, (Throwable) error);
    }
}

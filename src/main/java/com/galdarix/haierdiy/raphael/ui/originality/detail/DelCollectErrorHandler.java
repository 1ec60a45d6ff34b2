/*
 * Error callback for delCollectCreationist. It casts the value to Throwable and forwards it
 * through onDelCollectError to the view's handleMessage, the same path the other error callbacks
 * take.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class DelCollectErrorHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private DelCollectErrorHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new DelCollectErrorHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onDelCollectError(presenter, (Throwable) arg0);
    }
}

/*
 * Error callback for getCreationistById. It casts the emitted value to Throwable and routes it
 * through onCreationistError to the view's handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class CreationistErrorHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private CreationistErrorHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new CreationistErrorHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onCreationistError(presenter, (Throwable) arg0);
    }
}

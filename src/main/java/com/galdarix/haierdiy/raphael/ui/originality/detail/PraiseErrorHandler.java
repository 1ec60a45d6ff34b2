/*
 * Error callback for praiseCreationist. It casts the emitted value to Throwable and passes it
 * through onPraiseError to the view's handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import rx.functions.Action1;

final class PraiseErrorHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private PraiseErrorHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new PraiseErrorHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onPraiseError(presenter, (Throwable) arg0);
    }
}

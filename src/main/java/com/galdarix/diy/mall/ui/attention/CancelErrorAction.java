/*
 * Reports a failed unfollow by handing the throwable to the view, which turns it into a toast.
 */
package com.galdarix.diy.mall.ui.attention;

import rx.functions.Action1;

final class CancelErrorAction implements Action1 {
    private final AttentionPresenter presenter;

    private CancelErrorAction(AttentionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AttentionPresenter presenter) {
        return new CancelErrorAction(presenter);
    }

    /**
     * The cast assumes the Rx error callback passes a Throwable.
     */
    public void call(Object object) {
        presenter.view.handleMessage((Throwable) object);
    }
}

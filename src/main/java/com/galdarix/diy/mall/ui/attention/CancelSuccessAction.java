/*
 * Handles a successful unfollow: the row is removed first and the server's reply is then shown as
 * a short toast.
 */
package com.galdarix.diy.mall.ui.attention;

import rx.functions.Action1;

final class CancelSuccessAction implements Action1 {
    private final AttentionPresenter presenter;

    private CancelSuccessAction(AttentionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AttentionPresenter presenter) {
        return new CancelSuccessAction(presenter);
    }

    public void call(Object object) {
        // showCancel also dismisses the loading dialog, so the toast shows without it.
        presenter.view.showCancel();
        presenter.view.handleMessage((String) object, false);
    }
}

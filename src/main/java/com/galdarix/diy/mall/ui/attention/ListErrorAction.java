/*
 * Turns a failed designer-list request into an error toast through the view.
 */
package com.galdarix.diy.mall.ui.attention;

import rx.functions.Action1;

final class ListErrorAction implements Action1 {
    private final AttentionPresenter presenter;

    private ListErrorAction(AttentionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AttentionPresenter presenter) {
        return new ListErrorAction(presenter);
    }

    /**
     * Cast assumes the Rx error callback receives a Throwable.
     */
    public void call(Object object) {
        presenter.view.handleMessage((Throwable) object);
    }
}
